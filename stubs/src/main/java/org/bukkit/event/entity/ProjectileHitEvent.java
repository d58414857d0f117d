// Stand-in for the Paper 1.21 API.
package org.bukkit.event.entity;
import org.bukkit.block.*;import org.bukkit.entity.*;import org.bukkit.event.Cancellable;
public class ProjectileHitEvent extends EntityEvent implements Cancellable{private final Entity hitEntity;private final Block hitBlock;private final BlockFace face;
public ProjectileHitEvent(Projectile projectile,Entity hitEntity,Block hitBlock,BlockFace face){super(projectile);this.hitEntity=hitEntity;this.hitBlock=hitBlock;this.face=face;}
@Override public Projectile getEntity(){return (Projectile)entity;} public Entity getHitEntity(){return hitEntity;} public Block getHitBlock(){return hitBlock;} public BlockFace getHitBlockFace(){return face;}}
