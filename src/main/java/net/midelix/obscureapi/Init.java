/*
 * Runs the mod's setup steps. On common setup it adds the craft-message listener and passes fixed
 * entries, keyed by item id, to ItemUpgrade.material and Obscure.item. On client setup it
 * initializes ObscureTooltips and then adds lore and knowledge entries.
 */
package net.midelix.obscureapi;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Bus.MOD subscribes the static methods to the mod's own lifecycle bus, where the setup events are
 * posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Init {

    @SubscribeEvent
    public static void initCommon(FMLCommonSetupEvent event) {
        // Common setup runs on both sides, but send itself acts only for a ServerLevel.
        CraftMessage.init();
        // Arguments are positional and follow ObscureUpgradeMaterial's constructor order.
        // creative_stick differs from the others in its false first argument and its 999 and -999
        // values.
        ItemUpgrade.material.add("obscure_api:sharp_rib", new ObscureUpgradeMaterial(true, "weapon", 0, 9, 0, 0.25, 0, "low", "normal", "low"));
        ItemUpgrade.material.add("obscure_api:shard_of_tourmaline", new ObscureUpgradeMaterial(true, "weapon", 0, 9, 0.2, 0.02, 0, "normal", "low", "low"));
        ItemUpgrade.material.add("obscure_api:prickly_opal", new ObscureUpgradeMaterial(true, "weapon", 6, 9, 0.5, 0.2, 0.06, "high", "normal", "normal"));
        ItemUpgrade.material.add("obscure_api:dragon_spine", new ObscureUpgradeMaterial(true, "items", 9, 9, 2, -2, -2, "high", "false", "false"));
        ItemUpgrade.material.add("obscure_api:creative_stick", new ObscureUpgradeMaterial(false, "items", 0, 9, 999, -999, -999, "high", "false", "false"));
        // All four netherite armour pieces get the same dark_knight class here and the same bonus
        // below, so edits should keep the eight entries in step.
        Obscure.item.addClass("minecraft:netherite_helmet", new ObscureItemClass("dark_knight", "armor"));
        Obscure.item.addClass("minecraft:netherite_chestplate", new ObscureItemClass("dark_knight", "armor"));
        Obscure.item.addClass("minecraft:netherite_leggings", new ObscureItemClass("dark_knight", "armor"));
        Obscure.item.addClass("minecraft:netherite_boots", new ObscureItemClass("dark_knight", "armor"));
        Obscure.item.addBonus("minecraft:netherite_helmet", new ObscureItemBonus("dark_knight", "weapon", "power", "", 1));
        Obscure.item.addBonus("minecraft:netherite_chestplate", new ObscureItemBonus("dark_knight", "weapon", "power", "", 1));
        Obscure.item.addBonus("minecraft:netherite_leggings", new ObscureItemBonus("dark_knight", "weapon", "power", "", 1));
        Obscure.item.addBonus("minecraft:netherite_boots", new ObscureItemBonus("dark_knight", "weapon", "power", "", 1));
        // These long positional lists must match ObscureWeaponAbility's constructor order, with
        // string slots such as cooldown and exp mixed among the numbers.
        Obscure.item.addWeaponAbility("ob_pandorica:black_veil_lance", new ObscureWeaponAbility("black_veil_lance","",
                0,0,0,
                0,0,"",
                0,0,0,
                0,0,"cooldown",
                3,60,8,
                0,0,"cooldown",
                2, 120, 2,
                0, 0)
        );
        Obscure.item.addWeaponAbility("ob_pandorica:dead_lily_lance", new ObscureWeaponAbility("dead_lily_lance","",
                0,0,0,
                0,0,"",
                0,0,0,
                0,0,"exp",
                2,1,2,
                0, 0,"",
                0,0, 0,
                0, 0)
        );
    }

    @SubscribeEvent
    public static void initClient(FMLClientSetupEvent event) {
        // init runs before the entries are added. vial_of_knowledge gets both a Lore value of 1
        // and a Knowledge value of 2.
        ObscureTooltips.init();
        ObscureTooltips.Lore.add("obscure_api:vial_of_knowledge", 1);
        ObscureTooltips.Knowledge.add("obscure_api:vial_of_knowledge", 2);
        ObscureTooltips.Knowledge.add("obscure_api:shard_of_tourmaline", 2);
        ObscureTooltips.Knowledge.add("obscure_api:prickly_opal", 2);
    }
}
