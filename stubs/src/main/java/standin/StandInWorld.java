// Stand-in for a Paper 1.21 world.
package standin;
import java.util.*;import java.util.function.Consumer;import org.bukkit.*;import org.bukkit.block.*;import org.bukkit.entity.*;import org.bukkit.event.entity.EntityCombustEvent;import org.bukkit.inventory.ItemStack;
public class StandInWorld implements World{public static final int SURFACE=64;final StandInServer server;final String name;final Map<Long,Material> blocks=new HashMap<>();final Map<Long,Integer> tops=new HashMap<>();final List<StandInEntity> entities=new ArrayList<>();final Set<Long> unloaded=new HashSet<>();long time=1000;
StandInWorld(StandInServer server,String name){this.server=server;this.name=name;}
private static long key(int x,int y,int z){return ((long)x&0x3FFFFFF)<<38|((long)z&0x3FFFFFF)<<12|(y&0xFFF);}
/**
 * Unset blocks are sand up to y 64 and air above, a flat world instead of generated terrain.
 */
Material type(int x,int y,int z){Material m=blocks.get(key(x,y,z));return m!=null?m:y<=SURFACE?Material.SAND:Material.AIR;}
void set(int x,int y,int z,Material m){blocks.put(key(x,y,z),m);tops.merge(key(x,0,z),y,Math::max);}
/**
 * Sky-exposed zombies ignite every 20 ticks before time 12300, and fire never deals damage. TNT
 * only vanishes and prints, breaking no blocks. A dropped item is picked up only when a player
 * within 3 blocks has room for the whole stack.
 */
void tick(){time=(time+1)%24000;for(StandInEntity e:new ArrayList<>(entities)){e.ticksLived++;if(e.fireTicks>0)e.fireTicks--;if(e instanceof Zombie&&server.tick%20==0&&time<12300&&getHighestBlockYAt(e.loc)<=e.loc.getBlockY()){EntityCombustEvent c=new EntityCombustEvent(e,8);server.callEvent(c);if(!c.isCancelled())e.fireTicks=160;}if(e instanceof TNTPrimed&&e.fuse--<=0){e.remove();server.print("TNT exploded at "+e.loc+(e.source==null?"":" (source "+((Entity)e.source).getName()+")"));}if(e instanceof Item)for(StandInPlayer p:server.online.values())if(p.loc.getWorld()==this&&p.loc.distanceSquared(e.loc)<9&&p.inventory.addItem(e.item).isEmpty()){e.remove();p.sendMessage("picked up "+e.item);break;}}for(StandInPlayer p:server.online.values())if(p.loc.getWorld()==this)p.ticksLived++;}
public String getName(){return name;}
public List<Player> getPlayers(){List<Player> out=new ArrayList<>();for(StandInPlayer p:server.online.values())if(p.loc.getWorld()==this)out.add(p);return out;}
public List<Entity> getEntities(){List<Entity> out=new ArrayList<>(entities);out.addAll(getPlayers());return out;}
public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type){List<T> out=new ArrayList<>();for(Entity e:getEntities())if(type.isInstance(e))out.add(type.cast(e));return out;}
public Collection<Entity> getNearbyEntities(Location l,double x,double y,double z){List<Entity> out=new ArrayList<>();for(Entity e:getEntities()){Location o=e.getLocation();if(Math.abs(o.getX()-l.getX())<=x&&Math.abs(o.getY()-l.getY())<=y&&Math.abs(o.getZ()-l.getZ())<=z)out.add(e);}return out;}
public int getHighestBlockYAt(int x,int z){for(int y=Math.max(SURFACE,tops.getOrDefault(key(x,0,z),SURFACE));y>-64;y--)if(!type(x,y,z).isAir())return y;return -64;}
public int getHighestBlockYAt(Location l){return getHighestBlockYAt(l.getBlockX(),l.getBlockZ());}
public Block getBlockAt(int x,int y,int z){return new StandInBlock(this,x,y,z);}
public long getTime(){return time;} public boolean isClearWeather(){return true;}
public Location getSpawnLocation(){return new Location(this,0.5,SURFACE+1,0.5);}
/**
 * Classes other than the four listed all get a plain projectile entity, and the consumer runs
 * before the entity joins the world.
 */
public <T extends Entity> T spawn(Location location,Class<T> type,Consumer<? super T> function){StandInEntity e=type==Zombie.class?new StandInEntity.Zom():type==Sniffer.class?new StandInEntity.Sni():type==TNTPrimed.class?new StandInEntity.Tnt():type==Item.class?new StandInEntity.Drop():new StandInEntity.Proj();e.loc=location.clone();T t=type.cast(e);if(function!=null)function.accept(t);entities.add(e);server.callEvent(new com.destroystokyo.paper.event.entity.EntityAddToWorldEvent(e,this));return t;}
public Item dropItemNaturally(Location location,ItemStack item){return spawn(location.clone().add(0.5,0.5,0.5),Item.class,d->((StandInEntity)d).item=item.clone());}
public LightningStrike strikeLightningEffect(Location location){server.print("lightning at "+location);StandInEntity.Bolt b=new StandInEntity.Bolt();b.loc=location.clone();return b;}
public boolean isChunkLoaded(int x,int z){return !unloaded.contains(key(x,0,z));} public boolean unloadChunk(int x,int z){return unloaded.add(key(x,0,z));}
record StandInBlock(StandInWorld world,int x,int y,int z) implements Block{public Material getType(){return world.type(x,y,z);} public void setType(Material type){world.set(x,y,z,type);} public World getWorld(){return world;} public Location getLocation(){return new Location(world,x,y,z);}public Block getRelative(BlockFace f){return new StandInBlock(world,x+f.getModX(),y+f.getModY(),z+f.getModZ());} public boolean isEmpty(){return getType().isAir();} public boolean isPassable(){return isEmpty()||getType()==Material.WATER;}}}
