// Paper API stand-in.
package org.bukkit.inventory.meta.trim;
/**
 * No getters, unlike Paper's.
 */
public class ArmorTrim implements java.io.Serializable{private final TrimMaterial material;private final TrimPattern pattern;public ArmorTrim(TrimMaterial material,TrimPattern pattern){this.material=material;this.pattern=pattern;}}
