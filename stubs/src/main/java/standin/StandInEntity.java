// Stand-in for Paper 1.21 entities.
package standin;
import java.util.*;import org.bukkit.*;import org.bukkit.attribute.*;import org.bukkit.entity.*;import org.bukkit.event.entity.*;import org.bukkit.inventory.*;import org.bukkit.persistence.PersistentDataContainer;import org.bukkit.potion.*;import org.bukkit.projectiles.ProjectileSource;
/**
 * health -1 means unset, so getHealth follows the current max; Proj and Bolt keep the WIND_CHARGE
 * type.
 */
public class StandInEntity implements Mob{final UUID id=UUID.randomUUID();EntityType type=EntityType.WIND_CHARGE;Location loc;final StandInData data=new StandInData();int ticksLived,fireTicks,fuse=80;String customName;double health=-1;boolean dead;
final Map<Attribute,Inst> attributes=new EnumMap<>(Attribute.class);final Map<PotionEffectType,PotionEffect> effects=new EnumMap<>(PotionEffectType.class);final Map<PotionEffectType,Long> ends=new EnumMap<>(PotionEffectType.class);
StandInInventory equipment;LivingEntity target;Player killer;Object source;ItemStack item;
static class Zom extends StandInEntity implements Zombie{Zom(){type=EntityType.ZOMBIE;}} static class Sni extends StandInEntity implements Sniffer{Sni(){type=EntityType.SNIFFER;}} static class Tnt extends StandInEntity implements TNTPrimed{Tnt(){type=EntityType.TNT;}}
static class Proj extends StandInEntity implements Projectile{} static class Drop extends StandInEntity implements Item{Drop(){type=EntityType.ITEM;}} static class Bolt extends StandInEntity implements LightningStrike{}
StandInServer server(){return ((StandInWorld)loc.getWorld()).server;}
public UUID getUniqueId(){return id;} public String getName(){return customName!=null?ChatColor.stripColor(customName):type.name();} public EntityType getType(){return type;}
public Location getLocation(){return loc.clone();} public World getWorld(){return loc.getWorld();}
public boolean teleport(Location to){if(((StandInWorld)loc.getWorld()).entities.remove(this))((StandInWorld)to.getWorld()).entities.add(this);loc=to.clone();return true;}
public void remove(){dead=true;((StandInWorld)loc.getWorld()).entities.remove(this);} public boolean isDead(){return dead;}
public PersistentDataContainer getPersistentDataContainer(){return data;} public int getTicksLived(){return ticksLived;} public int getFireTicks(){return fireTicks;} public void setFireTicks(int ticks){fireTicks=ticks;}
public void setCustomName(String name){customName=name;} public void setCustomNameVisible(boolean visible){}
/**
 * Any attribute is created on demand, with max health at base 20 and others at 0, where Paper
 * gives null for attributes an entity lacks.
 */
public AttributeInstance getAttribute(Attribute a){return attributes.computeIfAbsent(a,k->new Inst(k==Attribute.MAX_HEALTH?20:0));}
public double getHealth(){return health<0?getAttribute(Attribute.MAX_HEALTH).getValue():health;}
public void setHealth(double h){if(h<0||h>getAttribute(Attribute.MAX_HEALTH).getValue())throw new IllegalArgumentException("Health must be between 0 and max, was "+h);health=h;if(h<=0&&!dead)die();}
void die(){server().callEvent(new EntityDeathEvent(this,new ArrayList<>(),5));server().print(getName()+" died at "+loc);remove();}
/**
 * Every hit is reported as ENTITY_ATTACK by the given source, and no armor or damage cooldown
 * reduces it.
 */
public void damage(double amount,Entity source){EntityDamageEvent e=new EntityDamageByEntityEvent(source,this,EntityDamageEvent.DamageCause.ENTITY_ATTACK,amount);server().callEvent(e);if(e.isCancelled()||dead)return;if(source instanceof Player p)killer=p;server().print(getName()+" took "+e.getFinalDamage()+" damage from "+source.getName());setHealth(Math.max(0,getHealth()-e.getFinalDamage()));}
public boolean addPotionEffect(PotionEffect e){effects.put(e.getType(),e);ends.put(e.getType(),server().tick+e.getDuration());return true;}
public Collection<PotionEffect> getActivePotionEffects(){List<PotionEffect> out=new ArrayList<>();effects.forEach((t,e)->{if(ends.get(t)>server().tick)out.add(e);});return out;}
public EntityEquipment getEquipment(){if(equipment==null)equipment=new StandInInventory(41,null,"equipment",true);return equipment;} public Player getKiller(){return killer;}
/**
 * These setters change nothing here, like setCustomNameVisible.
 */
public void setRemoveWhenFarAway(boolean remove){} public void setCanPickupItems(boolean pickup){}
public void setTarget(LivingEntity target){this.target=target;} public LivingEntity getTarget(){return target;}
public void setFuseTicks(int ticks){fuse=ticks;} public int getFuseTicks(){return fuse;} public void setSource(Entity source){this.source=source;} public Entity getSource(){return (Entity)source;}
public ProjectileSource getShooter(){return (ProjectileSource)source;} public void setShooter(ProjectileSource shooter){source=shooter;} public ItemStack getItemStack(){return item;}
/**
 * getValue adds every modifier amount whatever its operation, unlike Paper's scalar operations.
 */
static class Inst implements AttributeInstance{double base;final List<AttributeModifier> mods=new ArrayList<>();Inst(double base){this.base=base;}public void setBaseValue(double v){base=v;} public Collection<AttributeModifier> getModifiers(){return List.copyOf(mods);} public void addModifier(AttributeModifier m){mods.add(m);} public void removeModifier(AttributeModifier m){mods.remove(m);}public double getValue(){double v=base;for(AttributeModifier m:mods)v+=m.getAmount();return v;}}}
