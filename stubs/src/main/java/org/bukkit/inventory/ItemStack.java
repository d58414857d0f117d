// Paper API stand-in.
package org.bukkit.inventory;
import java.io.*;import java.util.*;import org.bukkit.Material;import org.bukkit.enchantments.Enchantment;import org.bukkit.inventory.meta.ItemMeta;
public class ItemStack implements Cloneable,Serializable{private Material type;private int amount;private ItemMeta meta;
public ItemStack(Material type){this(type,1);} public ItemStack(Material type,int amount){this.type=type;this.amount=amount;}
public Material getType(){return type;} public int getAmount(){return amount;} public void setAmount(int amount){this.amount=amount;} public int getMaxStackSize(){return type.getMaxStackSize();}
/**
 * Meta is copied in and out through Java serialization, and getItemMeta gives meta even for air,
 * where Paper gives null.
 */
public boolean hasItemMeta(){return meta!=null;} public ItemMeta getItemMeta(){return meta==null?new standin.StandInMeta():copy(meta);} public boolean setItemMeta(ItemMeta meta){this.meta=meta==null?null:copy(meta);return true;}
public void addUnsafeEnchantment(Enchantment enchantment,int level){ItemMeta m=getItemMeta();m.addEnchant(enchantment,level,true);setItemMeta(m);}
public ItemStack asQuantity(int amount){ItemStack c=clone();c.amount=amount;return c;} public boolean isSimilar(ItemStack o){return o!=null&&o.type==type&&Objects.equals(o.meta,meta);}
@Override public ItemStack clone(){ItemStack c=new ItemStack(type,amount);c.meta=meta==null?null:copy(meta);return c;}
/**
 * These bytes use Java serialization, not Paper's item format.
 */
public byte[] serializeAsBytes(){return bytes(this);} public static ItemStack deserializeBytes(byte[] bytes){return (ItemStack)object(bytes);} private static ItemMeta copy(ItemMeta m){return (ItemMeta)object(bytes(m));}
private static byte[] bytes(Object o){ByteArrayOutputStream out=new ByteArrayOutputStream();try(ObjectOutputStream w=new ObjectOutputStream(out)){w.writeObject(o);}catch(IOException e){throw new UncheckedIOException(e);}return out.toByteArray();}
private static Object object(byte[] bytes){try(ObjectInputStream in=new ObjectInputStream(new ByteArrayInputStream(bytes))){return in.readObject();}catch(IOException|ClassNotFoundException e){throw new IllegalArgumentException(e);}}
@Override public String toString(){return amount+"x"+type+(meta==null?"":" "+meta);}}
