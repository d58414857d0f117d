// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.entity;
public interface Mob extends LivingEntity{void setTarget(LivingEntity target);LivingEntity getTarget();}
