package net.midelix.obscureapi;

// A bonus that an item of a class gives, such as power 1 for weapon
public record ObscureItemBonus(String itemClass, String type, String bonus, String detail, int amount) {
}
