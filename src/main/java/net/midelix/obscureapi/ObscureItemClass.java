package net.midelix.obscureapi;

// The class that an item belongs to, such as dark_knight, and its type, such as armor
public record ObscureItemClass(String itemClass, String type) {
}
