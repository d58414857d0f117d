// Paper API stand-in.
package org.bukkit.event.entity;
import org.bukkit.block.*;import org.bukkit.entity.Projectile;import org.bukkit.event.Cancellable;
/**
 * No hit entity is kept, unlike Paper's getHitEntity.
 */
public class ProjectileHitEvent extends EntityEvent implements Cancellable{private final Block hitBlock;private final BlockFace face;
public ProjectileHitEvent(Projectile projectile,Block hitBlock,BlockFace face){super(projectile);this.hitBlock=hitBlock;this.face=face;}
@Override public Projectile getEntity(){return (Projectile)entity;} public Block getHitBlock(){return hitBlock;} public BlockFace getHitBlockFace(){return face;}}
