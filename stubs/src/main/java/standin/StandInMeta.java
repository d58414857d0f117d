// Stand-in for Paper 1.21 item meta.
package standin;
import java.io.Serializable;import java.util.*;import org.bukkit.*;import org.bukkit.attribute.*;import org.bukkit.enchantments.Enchantment;import org.bukkit.inventory.meta.*;import org.bukkit.inventory.meta.trim.ArmorTrim;import org.bukkit.persistence.PersistentDataContainer;
/**
 * Every item gets this one meta class, which is both armor and leather meta, so instanceof checks
 * pass for any material, unlike Paper.
 */
public class StandInMeta implements ArmorMeta,LeatherArmorMeta,Serializable{String name;List<String> lore;final Map<Enchantment,Integer> enchants=new LinkedHashMap<>();final Map<Attribute,List<AttributeModifier>> modifiers=new LinkedHashMap<>();final StandInData data=new StandInData();ArmorTrim trim;Color color;
public String getDisplayName(){return name;} public void setDisplayName(String name){this.name=name;} public boolean hasDisplayName(){return name!=null;}
public List<String> getLore(){return lore==null?null:new ArrayList<>(lore);} public void setLore(List<String> lore){this.lore=lore==null?null:new ArrayList<>(lore);} public boolean hasLore(){return lore!=null;}
/**
 * The level-restriction flag is ignored; any level is stored.
 */
public boolean addEnchant(Enchantment e,int level,boolean ignore){return !Objects.equals(enchants.put(e,level),level);}
public boolean addAttributeModifier(Attribute a,AttributeModifier m){return modifiers.computeIfAbsent(a,k->new ArrayList<>()).add(m);}
public PersistentDataContainer getPersistentDataContainer(){return data;} public void setTrim(ArmorTrim trim){this.trim=trim;} public ArmorTrim getTrim(){return trim;} public boolean hasTrim(){return trim!=null;}
public void setColor(Color color){this.color=color;} public Color getColor(){return color;}
private List<Object> parts(){return Arrays.asList(name,lore,enchants,modifiers,data,trim,color);} @Override public boolean equals(Object o){return o instanceof StandInMeta m&&m.parts().equals(parts());} @Override public int hashCode(){return parts().hashCode();}
@Override public String toString(){return (name==null?"":"\""+ChatColor.stripColor(name)+"\" ")+(data.isEmpty()?"":data+" ")+(lore==null?"":ChatColor.stripColor(String.valueOf(lore)));}}
