// Paper API stand-in.
package org.bukkit.entity;
import java.util.Collection;import org.bukkit.attribute.*;import org.bukkit.inventory.EntityEquipment;import org.bukkit.potion.PotionEffect;import org.bukkit.projectiles.ProjectileSource;
public interface LivingEntity extends Entity,ProjectileSource{double getHealth();void setHealth(double health);void damage(double amount,Entity source);AttributeInstance getAttribute(Attribute attribute);
boolean addPotionEffect(PotionEffect effect);Collection<PotionEffect> getActivePotionEffects();EntityEquipment getEquipment();Player getKiller();void setRemoveWhenFarAway(boolean remove);void setCanPickupItems(boolean pickup);}
