// Stand-in for a Paper 1.21 player.
package standin;
import java.util.*;import org.bukkit.*;import org.bukkit.entity.*;import org.bukkit.event.entity.PlayerDeathEvent;import org.bukkit.event.player.PlayerRespawnEvent;import org.bukkit.inventory.*;
public class StandInPlayer extends StandInEntity implements Player{final StandInServer server;final UUID uuid;final String name;boolean op;GameMode mode=GameMode.SURVIVAL;final StandInInventory inventory;View view;
StandInPlayer(StandInServer server,UUID uuid,String name){type=EntityType.PLAYER;this.server=server;this.uuid=uuid;this.name=name;inventory=new StandInInventory(41,this,"inventory",true);equipment=inventory;}
record View(Inventory top,HumanEntity player,String title) implements InventoryView{public Inventory getTopInventory(){return top;} public HumanEntity getPlayer(){return player;} public String getTitle(){return title;}}
@Override StandInServer server(){return server;} @Override public UUID getUniqueId(){return uuid;} @Override public String getName(){return name;}
public void sendMessage(String message){server.print(name+": "+ChatColor.stripColor(message));}
/**
 * Every permission check returns the op flag alone.
 */
public boolean hasPermission(String permission){return op;}
public boolean isOnline(){return server.online.get(uuid)==this;} public void kickPlayer(String message){server.print(name+" kicked: "+ChatColor.stripColor(message));server.quit(this);}
public PlayerInventory getInventory(){return inventory;} public GameMode getGameMode(){return mode;}
public InventoryView openInventory(Inventory top){view=new View(top,this,top instanceof StandInInventory s?s.title:"");return view;} public void closeInventory(){view=null;}
public InventoryView getOpenInventory(){return view!=null?view:new View(inventory,this,"inventory");}
/**
 * Moves at once without firing a teleport event, unlike Paper.
 */
@Override public boolean teleport(Location to){loc=to.clone();return true;}
/**
 * Death respawns the player immediately at the spawn of "world", with empty drops, no experience
 * and the inventory kept.
 */
@Override void die(){dead=true;server.callEvent(new PlayerDeathEvent(this,new ArrayList<>(),0));server.print(name+" died");killer=null;fireTicks=0;effects.clear();PlayerRespawnEvent r=new PlayerRespawnEvent(this,server.worlds.get("world").getSpawnLocation());server.callEvent(r);loc=r.getRespawnLocation().clone();health=-1;dead=false;server.print(name+" respawned at "+loc);}}
