// Stand-in for Paper 1.21 inventories.
package standin;
import java.util.*;import org.bukkit.Material;import org.bukkit.inventory.*;
public class StandInInventory implements PlayerInventory,EntityEquipment{final ItemStack[] items;final InventoryHolder holder;final String title;final int storage;int held;
public StandInInventory(int size,InventoryHolder holder,String title,boolean player){items=new ItemStack[size];this.holder=holder;this.title=title;storage=player?36:size;}
private static ItemStack air(ItemStack i){return i==null?new ItemStack(Material.AIR):i;}
/**
 * setItem keeps the given stack object itself, where Paper copies it, and stores air or amounts
 * below one as null.
 */
public int getSize(){return items.length;} public ItemStack getItem(int i){return items[i];} public void setItem(int i,ItemStack item){items[i]=item==null||item.getType().isAir()||item.getAmount()<1?null:item;}
public HashMap<Integer,ItemStack> addItem(ItemStack... add){HashMap<Integer,ItemStack> left=new HashMap<>();for(int i=0;i<add.length;i++){ItemStack it=add[i];int rest=it.getAmount(),max=it.getMaxStackSize();for(int j=0;j<storage&&rest>0;j++)if(items[j]!=null&&items[j].isSimilar(it)&&items[j].getAmount()<max){int n=Math.min(rest,max-items[j].getAmount());items[j].setAmount(items[j].getAmount()+n);rest-=n;}for(int j=0;j<storage&&rest>0;j++)if(items[j]==null){int n=Math.min(rest,max);items[j]=it.asQuantity(n);rest-=n;}if(rest>0)left.put(i,it.asQuantity(rest));}return left;}
public ItemStack[] getContents(){return items.clone();} public void setContents(ItemStack[] in){for(int i=0;i<items.length;i++)setItem(i,i<in.length?in[i]:null);}
public ItemStack[] getStorageContents(){return Arrays.copyOf(items,storage);} public int firstEmpty(){for(int j=0;j<storage;j++)if(items[j]==null)return j;return -1;} public InventoryHolder getHolder(){return holder;}
public ItemStack[] getArmorContents(){return Arrays.copyOfRange(items,36,40);} public void setArmorContents(ItemStack[] in){for(int i=0;i<4;i++)setItem(36+i,in!=null&&i<in.length?in[i]:null);}
public ItemStack getItemInMainHand(){return air(items[held]);} public void setItemInMainHand(ItemStack i){setItem(held,i);} public ItemStack getItemInOffHand(){return air(items[40]);}
public void setHelmet(ItemStack i){setItem(39,i);} public ItemStack getChestplate(){return items[38];} public void setChestplate(ItemStack i){setItem(38,i);}
/**
 * Drop chances are ignored.
 */
public void setHelmetDropChance(float chance){} public void setItemInMainHandDropChance(float chance){}}
