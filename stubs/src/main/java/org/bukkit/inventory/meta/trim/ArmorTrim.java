// Stand-in for the Paper 1.21 API.
package org.bukkit.inventory.meta.trim;
public class ArmorTrim implements java.io.Serializable{private final TrimMaterial material;private final TrimPattern pattern;public ArmorTrim(TrimMaterial material,TrimPattern pattern){this.material=material;this.pattern=pattern;}
public TrimMaterial getMaterial(){return material;} public TrimPattern getPattern(){return pattern;} @Override public boolean equals(Object o){return o instanceof ArmorTrim t&&t.material==material&&t.pattern==pattern;} @Override public int hashCode(){return material.hashCode()^pattern.hashCode();} @Override public String toString(){return pattern+"/"+material;}}
