package net.midelix.obscureapi;

// A weapon's abilities: its name, then four slots of a mode (such as cooldown) and five values
public record ObscureWeaponAbility(String name,
        String mode1, int value1a, int value1b, int value1c, int value1d, int value1e,
        String mode2, int value2a, int value2b, int value2c, int value2d, int value2e,
        String mode3, int value3a, int value3b, int value3c, int value3d, int value3e,
        String mode4, int value4a, int value4b, int value4c, int value4d, int value4e) {
}
