// Stand-in for the Paper 1.21 API.
package org.bukkit.projectiles;
public interface ProjectileSource{}
