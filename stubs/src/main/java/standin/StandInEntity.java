// Stand-in for Paper 1.21 entities (stubs/): one class holds what mobs, TNT, projectiles and dropped items need; no AI.
package standin;
import java.util.*;import org.bukkit.*;import org.bukkit.attribute.*;import org.bukkit.entity.*;import org.bukkit.event.entity.*;import org.bukkit.inventory.*;import org.bukkit.persistence.PersistentDataContainer;import org.bukkit.potion.*;import org.bukkit.projectiles.ProjectileSource;
public class StandInEntity implements Mob{final UUID id=UUID.randomUUID();Location loc;final StandInData data=new StandInData();int ticksLived,fireTicks,fuse=80;String customName;double health=-1;boolean dead,removed;
final Map<Attribute,Inst> attributes=new EnumMap<>(Attribute.class);final Map<PotionEffectType,PotionEffect> effects=new EnumMap<>(PotionEffectType.class);final Map<PotionEffectType,Long> ends=new EnumMap<>(PotionEffectType.class);
StandInInventory equipment;LivingEntity target;Player killer;Object source;ItemStack item;
static class Zom extends StandInEntity implements Zombie{} static class Sni extends StandInEntity implements Sniffer{} static class Tnt extends StandInEntity implements TNTPrimed{}
static class Proj extends StandInEntity implements Projectile{} static class Drop extends StandInEntity implements Item{} static class Bolt extends StandInEntity implements LightningStrike{}
StandInServer server(){return ((StandInWorld)loc.getWorld()).server;}
public UUID getUniqueId(){return id;} public String getName(){return customName!=null?ChatColor.stripColor(customName):getType().name();}
public EntityType getType(){return this instanceof Zombie?EntityType.ZOMBIE:this instanceof Sniffer?EntityType.SNIFFER:this instanceof TNTPrimed?EntityType.TNT:this instanceof Item?EntityType.ITEM:this instanceof LightningStrike?EntityType.LIGHTNING_BOLT:this instanceof Player?EntityType.PLAYER:EntityType.WIND_CHARGE;}
public Location getLocation(){return loc.clone();} public World getWorld(){return loc.getWorld();}
public boolean teleport(Location to){StandInWorld from=(StandInWorld)loc.getWorld();if(from.entities.remove(this))((StandInWorld)to.getWorld()).entities.add(this);loc=to.clone();return true;}
public void remove(){removed=true;((StandInWorld)loc.getWorld()).entities.remove(this);} public boolean isDead(){return dead||removed;} public boolean isValid(){return !isDead();}
public PersistentDataContainer getPersistentDataContainer(){return data;} public int getTicksLived(){return ticksLived;} public int getFireTicks(){return fireTicks;} public void setFireTicks(int ticks){fireTicks=ticks;}
public void setCustomName(String name){customName=name;} public String getCustomName(){return customName;} public void setCustomNameVisible(boolean visible){}
public AttributeInstance getAttribute(Attribute a){return attributes.computeIfAbsent(a,k->new Inst(k==Attribute.MAX_HEALTH?20:k==Attribute.MOVEMENT_SPEED?0.1:k==Attribute.ATTACK_DAMAGE?2:0));}
public double getHealth(){return health<0?getAttribute(Attribute.MAX_HEALTH).getValue():health;}
public void setHealth(double h){if(h<0||h>getAttribute(Attribute.MAX_HEALTH).getValue())throw new IllegalArgumentException("Health must be between 0 and max, was "+h);health=h;if(h<=0&&!dead)die();}
void die(){dead=true;EntityDeathEvent e=new EntityDeathEvent(this,new ArrayList<>(),5);server().callEvent(e);server().print(getName()+" died at "+loc);remove();}
public void damage(double amount,Entity source){EntityDamageEvent e=source==null?new EntityDamageEvent(this,EntityDamageEvent.DamageCause.CUSTOM,amount):new EntityDamageByEntityEvent(source,this,EntityDamageEvent.DamageCause.ENTITY_ATTACK,amount);server().callEvent(e);
 if(e.isCancelled()||dead)return;if(source instanceof Player p)killer=p;server().print(getName()+" took "+e.getFinalDamage()+" damage"+(source==null?"":" from "+source.getName()));setHealth(Math.max(0,getHealth()-e.getFinalDamage()));}
public boolean addPotionEffect(PotionEffect e){effects.put(e.getType(),e);ends.put(e.getType(),server().tick+e.getDuration());return true;}
public PotionEffect getPotionEffect(PotionEffectType t){return ends.getOrDefault(t,0L)>server().tick?effects.get(t):null;}
public Collection<PotionEffect> getActivePotionEffects(){List<PotionEffect> out=new ArrayList<>();for(PotionEffectType t:effects.keySet())if(getPotionEffect(t)!=null)out.add(effects.get(t));return out;}
public EntityEquipment getEquipment(){if(equipment==null)equipment=new StandInInventory(41,null,"equipment",true);return equipment;} public Player getKiller(){return killer;}
public void setRemoveWhenFarAway(boolean remove){} public void setCanPickupItems(boolean pickup){}
public void setTarget(LivingEntity target){this.target=target;} public LivingEntity getTarget(){return target;}
public void setFuseTicks(int ticks){fuse=ticks;} public int getFuseTicks(){return fuse;} public void setSource(Entity source){this.source=source;} public Entity getSource(){return (Entity)source;}
public ProjectileSource getShooter(){return (ProjectileSource)source;} public void setShooter(ProjectileSource shooter){source=shooter;} public ItemStack getItemStack(){return item;}
static class Inst implements AttributeInstance{double base;final List<AttributeModifier> mods=new ArrayList<>();Inst(double base){this.base=base;}
 public double getBaseValue(){return base;} public void setBaseValue(double v){base=v;} public Collection<AttributeModifier> getModifiers(){return List.copyOf(mods);}
 public void addModifier(AttributeModifier m){if(mods.stream().anyMatch(o->o.getKey().equals(m.getKey())))throw new IllegalArgumentException("Modifier is already applied");mods.add(m);} public void removeModifier(AttributeModifier m){mods.remove(m);}
 public double getValue(){double v=base;for(AttributeModifier m:mods)if(m.getOperation()==AttributeModifier.Operation.ADD_NUMBER)v+=m.getAmount();double s=1;for(AttributeModifier m:mods)if(m.getOperation()==AttributeModifier.Operation.ADD_SCALAR)s+=m.getAmount();v*=s;
  for(AttributeModifier m:mods)if(m.getOperation()==AttributeModifier.Operation.MULTIPLY_SCALAR_1)v*=1+m.getAmount();return v;}}}
