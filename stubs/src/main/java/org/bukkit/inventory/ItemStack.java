// Paper API stand-in.
package org.bukkit.inventory;
import java.io.*;import java.util.*;import org.bukkit.Material;import org.bukkit.enchantments.Enchantment;import org.bukkit.inventory.meta.ItemMeta;
public class ItemStack implements Cloneable,Serializable{private Material type;private int amount;private ItemMeta meta;
public ItemStack(Material type){this(type,1);} public ItemStack(Material type,int amount){this.type=type;this.amount=amount;}
public Material getType(){return type;} public int getAmount(){return amount;} public void setAmount(int amount){this.amount=amount;} public int getMaxStackSize(){return type.getMaxStackSize();}
public boolean hasItemMeta(){return meta!=null;} public ItemMeta getItemMeta(){return meta==null?new standin.StandInMeta():copy(meta);} public boolean setItemMeta(ItemMeta meta){this.meta=meta==null?null:copy(meta);return true;}
public void addUnsafeEnchantment(Enchantment enchantment,int level){ItemMeta m=getItemMeta();m.addEnchant(enchantment,level,true);setItemMeta(m);}
public ItemStack asQuantity(int amount){ItemStack c=clone();c.amount=amount;return c;} public boolean isSimilar(ItemStack o){return o!=null&&o.type==type&&Objects.equals(o.meta,meta);}
@Override public ItemStack clone(){ItemStack c=new ItemStack(type,amount);c.meta=meta==null?null:copy(meta);return c;}
public byte[] serializeAsBytes(){ByteArrayOutputStream out=new ByteArrayOutputStream();try(ObjectOutputStream o=new ObjectOutputStream(out)){o.writeObject(this);}catch(IOException e){throw new UncheckedIOException(e);}return out.toByteArray();}
public static ItemStack deserializeBytes(byte[] bytes){try(ObjectInputStream in=new ObjectInputStream(new ByteArrayInputStream(bytes))){return (ItemStack)in.readObject();}catch(IOException|ClassNotFoundException e){throw new IllegalArgumentException(e);}}
@SuppressWarnings("unchecked") private static <T> T copy(T o){ByteArrayOutputStream out=new ByteArrayOutputStream();try(ObjectOutputStream w=new ObjectOutputStream(out)){w.writeObject(o);}catch(IOException e){throw new UncheckedIOException(e);}
 try(ObjectInputStream in=new ObjectInputStream(new ByteArrayInputStream(out.toByteArray()))){return (T)in.readObject();}catch(IOException|ClassNotFoundException e){throw new IllegalStateException(e);}}
@Override public String toString(){return amount+"x"+type+(meta==null?"":" "+meta);}}
