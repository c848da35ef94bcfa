package net.midelix.obscureapi;

// An upgrade material: the arguments of Init's calls, in order
public record ObscureUpgradeMaterial(boolean enabled, String type, int minLevel, int maxLevel,
        double value1, double value2, double value3, String grade1, String grade2, String grade3) {
}
