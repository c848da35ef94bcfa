/*
 * Marks the mod for Forge under the id obscure_api and keeps one static set of three registries
 * keyed by item id, for item classes, bonuses and weapon abilities, which the add methods below
 * fill.
 */
package net.midelix.obscureapi;

import net.minecraftforge.fml.common.Mod;

@Mod("obscure_api")
public class Obscure {

    public static final ItemRegistries item = new ItemRegistries();

    // Item classes, bonuses and weapon abilities by item id
    public static class ItemRegistries {

        public final ObscureRegistry<ObscureItemClass> classes = new ObscureRegistry<>();
        public final ObscureRegistry<ObscureItemBonus> bonuses = new ObscureRegistry<>();
        public final ObscureRegistry<ObscureWeaponAbility> abilities = new ObscureRegistry<>();

        /**
         * A repeated id replaces the earlier entry, since add is a map put.
         */
        public void addClass(String id, ObscureItemClass itemClass) {
            classes.add(id, itemClass);
        }

        public void addBonus(String id, ObscureItemBonus bonus) {
            bonuses.add(id, bonus);
        }

        public void addWeaponAbility(String id, ObscureWeaponAbility ability) {
            abilities.add(id, ability);
        }
    }
}
