package net.midelix.obscureapi;

/**
 * Static, so all code in this process shares one material table.
 */
public class ItemUpgrade {

    // Upgrade materials by item id
    public static final ObscureRegistry<ObscureUpgradeMaterial> material = new ObscureRegistry<>();
}
