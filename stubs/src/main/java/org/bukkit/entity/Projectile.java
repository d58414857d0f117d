// Stand-in for the Paper 1.21 API.
package org.bukkit.entity;
import org.bukkit.projectiles.ProjectileSource;
public interface Projectile extends Entity{ProjectileSource getShooter();void setShooter(ProjectileSource source);}
