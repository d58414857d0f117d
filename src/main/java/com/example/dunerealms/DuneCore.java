package com.example.dunerealms;

import com.destroystokyo.paper.event.entity.EntityAddToWorldEvent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Sniffer;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.trim.ArmorTrim;
import org.bukkit.inventory.meta.trim.TrimMaterial;
import org.bukkit.inventory.meta.trim.TrimPattern;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scheduler.BukkitTask;

public final class DuneCore extends JavaPlugin implements Listener, CommandExecutor, TabCompleter {
    /**
     * planets and factions are parallel arrays: the faction at index i has its home world at
     * planets[i]. choose and respawn both depend on this, so keep the two orders aligned.
     */
    private final String[] planets = {"arrakis", "giedi_prime", "kaitain", "caladan", "sigma_draconis_iv"};
    final String[] factions = {"Fremen", "Harkonnen", "Corrino", "Atreides", "Ordos"};
    /**
     * Values are canonical names taken from factions, or "" for no faction. Exact-case comparisons
     * such as "Harkonnen" and "Fremen" depend on this.
     */
    private final Map<UUID, String> selected = new HashMap<>();
    private Economy economy;
    NamespacedKey itemKey, wormKey, armorFactionKey, raiderKey;
    private File dataFile;
    /**
     * jobs is keyed by owner, and activeWorkers maps worker to owner. This gives one listing per
     * owner and one job per worker. A job counts as claimed while any worker maps to its owner.
     */
    record Job(UUID owner, int quota, int harvested) {}
    private final Map<UUID,Job> jobs = new HashMap<>();
    private final Map<UUID,UUID> activeWorkers = new HashMap<>();
    private final Map<UUID, ItemStack[]> ordosCloakedArmor = new HashMap<>();
    private final Map<UUID, BukkitTask> ordosRevealTasks = new HashMap<>();
    private YamlConfiguration data; private ServerJobs serverJobs;
    private final Map<UUID,Integer> sunExposureSeconds = new HashMap<>();
    private ConfigurableGui gui;
    private AdminGui adminGui;
    private Politics politics;
    private SharedDatabase sharedDatabase;
    private ArrakisWater arrakisWater;
    private ArrakisAnnouncements announcements;
private SandwormMobs sandwormMobs;
private DiscordWebFeed discordWebFeed;

    public SharedDatabase sharedDatabase() { return sharedDatabase; }

    /**
     * Sharing needs both the database and the configured local planet and lobby flag to pass
     * NetworkProfileScope.
     */
    private boolean sharesPlayerInventory() {
        return sharedDatabase != null && NetworkProfileScope.allowed(
                getConfig().getString("network.local-planet", "arrakis"),
                getConfig().getBoolean("network.share-lobby-inventory", false));
    }

    public void transactNetworkInventory(Player player, java.util.function.Consumer<Connection> operation) throws Exception {
        // Trading is refused with an exception unless shared profiles are active.
        if (!sharesPlayerInventory()) throw new SQLException("Shared planetary profiles are required to trade");
        // Cloaked armor is returned before the transaction so the stored inventory includes it.
        restoreOrdosArmor(player.getUniqueId());
        sharedDatabase.transaction(player, selected, operation);
    }

    public Politics politics() { return politics; }
    public String factionOf(Player player) { return selected.getOrDefault(player.getUniqueId(), ""); }
    public void persistPlayers() { savePlayers(); }
void websiteNews(String message) {
    if (discordWebFeed != null) discordWebFeed.news(message);
}
Map<String, Object> websiteExchangeSnapshot() {
    List<Map<String, Object>> offers = new ArrayList<>();
    for (Job job : jobs.values()) {
        String name = Bukkit.getOfflinePlayer(job.owner()).getName();
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("id", job.owner().toString());
        offer.put("type", "contract");
        offer.put("item", "Melange Spice");
        offer.put("owner", name == null ? job.owner().toString() : name);
        // Remaining quantity is never reported below zero. The status reads claimed while a worker
        // holds the job.
        offer.put("quantity", Math.max(0, job.quota() - job.harvested()));
        offer.put("price", null);
        offer.put("status", activeWorkers.containsValue(job.owner()) ? "claimed" : "open");
        offer.put("description", "Player-sponsored harvesting contract. 15% worker / 85% sponsor. Accept in Minecraft.");
        offers.add(offer);
    }
    Plugin ess = Bukkit.getPluginManager().getPlugin("DuneEss");
    // The standing price comes from DuneEss as a double, with 15.0 when DuneEss is absent.
    double basePrice = ess instanceof JavaPlugin javaPlugin ? javaPlugin.getConfig().getDouble("currency.spice-price", 15.0) : 15.0;
    Map<String, Object> sale = new LinkedHashMap<>();
    sale.put("id", "standing-spice-sale");
    sale.put("type", "sell");
    sale.put("item", "Melange Spice");
    sale.put("owner", "Solaris economy");
    sale.put("quantity", null);
    sale.put("price", basePrice);
    sale.put("status", "standing");
    sale.put("description", "Sell tagged spice with /duneess sell. Base price before Imperial bonuses and Trust levy.");
    offers.add(sale);
    return Map.of("type", "dune_exchange", "updatedAt", java.time.Instant.now().toString(), "offers", offers);
}

    public void announceArrakisEvent(String kind, Location location, String identity) {
        if (announcements != null) announcements.announce(kind, location, identity);
    }

public void onEnable(){
    migrateLegacyData();
    // Legacy migration runs before saveDefaultConfig because it skips existing files. That way a
    // legacy config.yml is copied before a default could be written. Top-level keys of players.yml
    // that are not UUIDs, such as "jobs", are skipped through the caught exception.
    saveDefaultConfig(); itemKey=new NamespacedKey("dunerealms","item"); wormKey=new NamespacedKey("dunerealms","sandworm"); armorFactionKey=new NamespacedKey("dunerealms","armor_faction"); raiderKey=new NamespacedKey("dunerealms","spice_raider"); dataFile=new File(getDataFolder(),"players.yml"); data=YamlConfiguration.loadConfiguration(dataFile); for(String key:data.getKeys(false)) try{UUID id=UUID.fromString(key); selected.put(id,data.getString(key+".faction",""));}catch(IllegalArgumentException ignored){}
    // Only jobs with quota left are reloaded. Finished jobs and keys that are not UUIDs are
    // dropped.
    for(String id:data.getConfigurationSection("jobs")==null?java.util.Set.<String>of():data.getConfigurationSection("jobs").getKeys(false)) try{UUID owner=UUID.fromString(id);int quota=data.getInt("jobs."+id+".quota");int harvested=data.getInt("jobs."+id+".harvested");if(quota>harvested)jobs.put(owner,new Job(owner,quota,harvested));}catch(IllegalArgumentException ignored){}
    // Without a Vault economy the plugin disables itself and sets nothing else up.
    RegisteredServiceProvider<Economy> economyRegistration=Bukkit.getServicesManager().getRegistration(Economy.class); if(economyRegistration==null){getLogger().severe("Install Vault and DuneEss before DuneCore."); getServer().getPluginManager().disablePlugin(this); return;} economy=economyRegistration.getProvider();
    if(getConfig().getBoolean("database.enabled", false)){
        // Everyone online is kicked before the database opens, so nobody stays on with a profile
        // that was never loaded.
        for(Player online:new ArrayList<>(Bukkit.getOnlinePlayers())) online.kickPlayer("Network profiles are starting. Please reconnect.");
        try{sharedDatabase=new SharedDatabase(this);}catch(Exception ex){
            getLogger().severe("Shared database required but unavailable: "+ex.getMessage());
            // If the database fails, every later login is refused and enabling stops here.
            // Politics, commands and the other listeners are then never registered.
            getServer().getPluginManager().registerEvents(new Listener(){@EventHandler public void reject(org.bukkit.event.player.PlayerLoginEvent event){event.disallow(org.bukkit.event.player.PlayerLoginEvent.Result.KICK_OTHER,"Network database is unavailable.");}},this);
            return;
        }
    }
    // Autosave runs only with the database. The interval is floored at 10 seconds and converted to
    // ticks, so 60 seconds becomes 1200 ticks.
    if(sharedDatabase!=null){long interval=Math.max(10L,getConfig().getLong("database.autosave-seconds",60L))*20L;Bukkit.getScheduler().runTaskTimer(this,this::savePlayers,interval,interval);}
    politics=new Politics(this,selected,economy,sharedDatabase);
    discordWebFeed=new DiscordWebFeed(this);
    discordWebFeed.start();
    arrakisWater=new ArrakisWater(this,economy,politics);
    getServer().getPluginManager().registerEvents(arrakisWater,this);
    serverJobs=new ServerJobs(this,economy); serverJobs.load(); Bukkit.getScheduler().runTaskTimer(this,this::checkArrakisSun,20L,20L); Bukkit.getScheduler().runTaskTimer(this,this::applyFactionSetEffects,20L,20L); gui=new ConfigurableGui(this,serverJobs,economy,jobs,planets,factions,selected); PluginCommand duneCommand=Objects.requireNonNull(getCommand("dune")); duneCommand.setExecutor(this); duneCommand.setTabCompleter(this); getServer().getPluginManager().registerEvents(this,this); adminGui=new AdminGui(this); announcements=new ArrakisAnnouncements(this); sandwormMobs=new SandwormMobs(this,wormKey);
// Worms already loaded at enable are announced here, because the add-to-world event does not fire
// again for them.
World loadedArrakis=Bukkit.getWorld("arrakis"); if(loadedArrakis!=null) for(Entity entity:loadedArrakis.getEntities()) if(isWorm(entity)) announceArrakisEvent("sandworm",entity.getLocation(),"worm:"+entity.getUniqueId());
// Both spawn passes run every 200 ticks (ten seconds), starting after the same delay.
Bukkit.getScheduler().runTaskTimer(this,this::spawnSandworms,200L,200L); Bukkit.getScheduler().runTaskTimer(this,this::spawnSpiceRaiders,200L,200L); getLogger().info("DuneCore enabled. Gameplay, faction travel, Arrakis threats, and spice raiders ready.");}

    @Override
    public void onDisable(){if(sandwormMobs != null)sandwormMobs.close();for(UUID playerId:new ArrayList<>(ordosCloakedArmor.keySet()))restoreOrdosArmor(playerId);if(serverJobs!=null)serverJobs.save(); if(sharedDatabase!=null){for(Player p:Bukkit.getOnlinePlayers())try{sharedDatabase.releasePlayer(p,selected);}catch(Exception ex){getLogger().severe("Shared shutdown save failed for " + p.getName() + ": " + ex.getMessage());}sharedDatabase.close();} else if(data!=null&&dataFile!=null){savePlayers();}}

    /**
     * With the database, a failed save kicks that player, and players.yml is not written at all.
     * Otherwise the jobs section is cleared and rewritten, so removed jobs vanish from the file.
     * Accepted workers are not stored.
     */
    private void savePlayers(){if(sharedDatabase!=null){for(Player player:Bukkit.getOnlinePlayers())try{restoreOrdosArmor(player.getUniqueId());sharedDatabase.savePlayer(player,selected);}catch(Exception ex){getLogger().severe("Shared save failed for "+player.getName()+": "+ex.getMessage());player.kickPlayer("Network storage is unavailable. Your profile requires recovery if saving fails.");}return;}for(UUID id:selected.keySet())data.set(id+".faction",selected.getOrDefault(id,"")); data.set("jobs",null); for(Job job:jobs.values()){data.set("jobs."+job.owner()+".quota",job.quota()); data.set("jobs."+job.owner()+".harvested",job.harvested());} try{data.save(dataFile);}catch(IOException e){getLogger().warning("Cannot save players: "+e.getMessage());}}
    ItemStack custom(Material material,String name,String id){ItemStack item=new ItemStack(material); ItemMeta meta=item.getItemMeta(); meta.setDisplayName(ChatColor.GOLD+name); meta.getPersistentDataContainer().set(itemKey,PersistentDataType.STRING,id); item.setItemMeta(meta); return item;}
    /**
     * Custom items are identified by the string under itemKey, never by display name. Null or
     * metaless stacks never match.
     */
    boolean is(ItemStack item,String id){return item!=null&&item.hasItemMeta()&&id.equals(item.getItemMeta().getPersistentDataContainer().get(itemKey,PersistentDataType.STRING));}

    private ItemStack menuItem(){
        ItemStack item=custom(Material.NETHER_STAR,"Dune Navigator","menu_opener");
        ItemMeta meta=item.getItemMeta();
        meta.setLore(List.of(ChatColor.YELLOW+"Left or right click to open DuneCore"));
        item.setItemMeta(meta);
        return item;
    }

    private void giveMenuItem(Player p){
        // The player gets at most one navigator: any tagged copy already held skips the gift. A
        // full inventory means no item is given.
        for(ItemStack item:p.getInventory().getContents()) if(is(item,"menu_opener")) return;
        Map<Integer,ItemStack> leftover=p.getInventory().addItem(menuItem());
        if(!leftover.isEmpty()) p.sendMessage(ChatColor.RED+"Your inventory is full. Use /dune menuitem later.");
    }

    @EventHandler public void onMenuItemUse(PlayerInteractEvent event){
        // Only the main hand is accepted, so one click does not open the menu twice.
        if(event.getHand()!=EquipmentSlot.HAND) return;
        Action action=event.getAction();
        if(action!=Action.RIGHT_CLICK_AIR&&action!=Action.RIGHT_CLICK_BLOCK&&action!=Action.LEFT_CLICK_AIR&&action!=Action.LEFT_CLICK_BLOCK) return;
        if(!is(event.getItem(),"menu_opener")) return;
        // The event is cancelled so the nether star's normal use does not also happen.
        event.setCancelled(true);
        gui.open(event.getPlayer(),"main");
    }

    private Color factionArmorColor(String faction){
        return switch(faction.toLowerCase(Locale.ROOT)){
            case "harkonnen" -> Color.fromRGB(190,35,45);
            case "fremen" -> Color.fromRGB(235,125,25);
            case "ordos" -> Color.fromRGB(45,155,75);
            case "spacing_guild", "guild" -> Color.fromRGB(20,20,20);
            case "atreides" -> Color.fromRGB(45,105,210);
            case "corrino" -> Color.fromRGB(135,65,180);
            default -> Color.fromRGB(95,83,67);
        };
    }


    /**
     * A player counts as exposed only under all of these: on arrakis, not creative or spectator,
     * alive, not in a full stillsuit, in clear weather, with world time below 12300, and with no
     * block above their feet. Each run of this task adds one second.
     */
    private void checkArrakisSun(){
        if(!getConfig().getBoolean("arrakis-sun.enabled", true)) return;
        int lethalSeconds=Math.max(1,getConfig().getInt("arrakis-sun.lethal-seconds",300));
        int warningInterval=Math.max(1,getConfig().getInt("arrakis-sun.warning-interval-seconds",30));
        for(Player player:Bukkit.getOnlinePlayers()){
            UUID id=player.getUniqueId();
            boolean exposed=player.getWorld().getName().equalsIgnoreCase("arrakis")
                    && player.getGameMode()!=GameMode.CREATIVE
                    && player.getGameMode()!=GameMode.SPECTATOR
                    && !player.isDead()
                    && !wearingStillsuit(player)
                    && player.getWorld().isClearWeather()
                    && player.getWorld().getTime()<12300L
                    && player.getWorld().getHighestBlockYAt(player.getLocation())<=player.getLocation().getBlockY();
            if(!exposed){
                // Fire is cleared only for players who were being tracked, so fire from other
                // causes is left alone.
                if(sunExposureSeconds.remove(id)!=null) player.setFireTicks(0);
                continue;
            }
            int seconds=sunExposureSeconds.merge(id,1,Integer::sum);
            // At least 40 fire ticks each second keep the player visibly burning. onSunDamage
            // cancels fire-tick damage while the player is tracked, so the kill comes only from
            // setHealth below.
            player.setFireTicks(Math.max(player.getFireTicks(),40));
            // With lethal 300 and interval 30, warnings appear at seconds 1, 30, 60 and so on up
            // to 300, the last one saying 0 seconds.
            if(seconds==1 || seconds%warningInterval==0) player.sendMessage(ChatColor.RED+"Arrakis sun exposure: "+Math.max(0,lethalSeconds-seconds)+" seconds until fatal heatstroke! Find shade or wear a stillsuit.");
            // The counter is dropped before the kill, so the next exposure starts again from one.
            if(seconds>=lethalSeconds){sunExposureSeconds.remove(id);player.setHealth(0.0);}
        }
    }

    @EventHandler public void onSunDamage(EntityDamageEvent event){
        if(!(event.getEntity() instanceof Player player))return;
        if(event.getCause()!=EntityDamageEvent.DamageCause.FIRE_TICK)return;
        if(sunExposureSeconds.containsKey(player.getUniqueId()))event.setCancelled(true);
    }

    private void applyNetheriteStats(ItemMeta meta,String piece){
        // Each piece gets its own modifier keys so modifiers on different pieces never share one.
        // Any unrecognised piece name falls back to 3 armor on the feet.
        double armor = switch(piece){case "HELMET"->3;case "CHESTPLATE"->8;case "LEGGINGS"->6;default->3;};
        EquipmentSlotGroup slot = switch(piece){case "HELMET"->EquipmentSlotGroup.HEAD;case "CHESTPLATE"->EquipmentSlotGroup.CHEST;case "LEGGINGS"->EquipmentSlotGroup.LEGS;default->EquipmentSlotGroup.FEET;};
        meta.addAttributeModifier(Attribute.ARMOR, new AttributeModifier(new NamespacedKey("dunerealms","stillsuit_armor_"+piece.toLowerCase(Locale.ROOT)),armor,AttributeModifier.Operation.ADD_NUMBER,slot));
        meta.addAttributeModifier(Attribute.ARMOR_TOUGHNESS, new AttributeModifier(new NamespacedKey("dunerealms","stillsuit_toughness_"+piece.toLowerCase(Locale.ROOT)),3.0,AttributeModifier.Operation.ADD_NUMBER,slot));
        meta.addAttributeModifier(Attribute.KNOCKBACK_RESISTANCE, new AttributeModifier(new NamespacedKey("dunerealms","stillsuit_knockback_"+piece.toLowerCase(Locale.ROOT)),0.1,AttributeModifier.Operation.ADD_NUMBER,slot));
    }

    private void applyFactionTrim(ItemMeta meta,String faction){
        if(!(meta instanceof ArmorMeta armorMeta))return;
        TrimPattern pattern;
        TrimMaterial material;
        switch(faction.toLowerCase(Locale.ROOT)){
            case "harkonnen" -> {pattern=TrimPattern.RIB;material=TrimMaterial.DIAMOND;}
            case "ordos" -> {pattern=TrimPattern.SENTRY;material=TrimMaterial.REDSTONE;}
            case "atreides" -> {pattern=TrimPattern.COAST;material=TrimMaterial.COPPER;}
            case "corrino" -> {pattern=TrimPattern.SPIRE;material=TrimMaterial.GOLD;}
            case "spacing_guild", "guild" -> {pattern=TrimPattern.EYE;material=TrimMaterial.QUARTZ;}
            default -> {pattern=TrimPattern.DUNE;material=TrimMaterial.LAPIS;}
        }
        armorMeta.setTrim(new ArmorTrim(material,pattern));
    }

    private void kit(Player p){for(ItemStack item:createFactionKit(selected.getOrDefault(p.getUniqueId(),"Fremen")))p.getInventory().addItem(item);}


    private void applyFactionSetEffects(){
        for(Player p:Bukkit.getOnlinePlayers()){
            String faction=fullSetFaction(p);
            // Strength lasts 25 ticks and this task runs every 20, so the effect stays on without
            // gaps while the full set is worn. Amplifier 1 is level II.
            if(faction.equals("harkonnen"))p.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH,25,1,true,false,true));
            AttributeInstance health=p.getAttribute(Attribute.MAX_HEALTH);
            if(health==null)continue;
            NamespacedKey key=new NamespacedKey("dunerealms","atreides_full_set_hearts");
            AttributeModifier existing=null;
            // The modifier is looked up by its key, so the +8 (four hearts) is added at most once.
            // It is removed when the set is no longer full Atreides.
            for(AttributeModifier modifier:health.getModifiers()) if(modifier.getKey().equals(key)){existing=modifier;break;}
            if(existing!=null && !faction.equals("atreides")){
                health.removeModifier(existing);
                // After the maximum drops, current health is clamped to the new maximum.
                if(p.getHealth()>health.getValue())p.setHealth(health.getValue());
            }else if(existing==null&&faction.equals("atreides")){
                health.addModifier(new AttributeModifier(key,8.0,AttributeModifier.Operation.ADD_NUMBER));
            }
        }
    }

    @EventHandler public void onOrdosPearl(PlayerInteractEvent e){
        Player p=e.getPlayer();
        if(!fullSetFaction(p).equals("ordos"))return;
        if(e.getHand()!=EquipmentSlot.HAND)return;
        if(e.getAction()!=Action.RIGHT_CLICK_AIR&&e.getAction()!=Action.RIGHT_CLICK_BLOCK)return;
        ItemStack held=e.getItem();
        if(held==null||held.getType()!=Material.ENDER_PEARL)return;
        UUID id=p.getUniqueId();
        // Armor is saved only on the first pearl of a cloak. A repeat during the cloak would
        // otherwise overwrite the saved set with the now-empty slots.
        if(!ordosCloakedArmor.containsKey(id)){
            ItemStack[]armor=p.getInventory().getArmorContents();
            ItemStack[]saved=new ItemStack[armor.length];
            for(int i=0;i<armor.length;i++)saved[i]=armor[i]==null?null:armor[i].clone();
            ordosCloakedArmor.put(id,saved);
            p.getInventory().setArmorContents(new ItemStack[armor.length]);
        }
        // Reusing the pearl restarts the reveal. Both the reveal delay and the invisibility last
        // 100 ticks (five seconds).
        BukkitTask old=ordosRevealTasks.remove(id);
        if(old!=null)old.cancel();
        p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,100,0,true,false,true));
        ordosRevealTasks.put(id,Bukkit.getScheduler().runTaskLater(this,()->restoreOrdosArmor(id),100L));
        p.sendMessage(ChatColor.DARK_GREEN+"Shadow Step: invisible for five seconds.");
    }

    @EventHandler(priority=EventPriority.HIGHEST,ignoreCancelled=true) public void onOrdosChargeLaunch(ProjectileLaunchEvent event){
        Projectile projectile=event.getEntity();
        if(!projectile.getType().name().equals("WIND_CHARGE")||!(projectile.getShooter() instanceof Player player))return;
        if(!is(player.getInventory().getItemInMainHand(),"ordos_wind_charge")&&!is(player.getInventory().getItemInOffHand(),"ordos_wind_charge"))return;
        // The projectile is tagged because the item's tag does not carry over to the entity, and
        // the hit handler looks only at the entity.
        projectile.getPersistentDataContainer().set(itemKey,PersistentDataType.STRING,"ordos_wind_charge_projectile");
        UUID playerId=player.getUniqueId();
        // A fresh tagged charge is handed back one tick after launch, so the Ordos charge is never
        // used up. If the inventory is full, it drops at the player's feet.
        Bukkit.getScheduler().runTaskLater(this,()->{Player owner=Bukkit.getPlayer(playerId);if(owner==null)return;Map<Integer,ItemStack>leftovers=owner.getInventory().addItem(custom(Material.WIND_CHARGE,"Oordwijk Implosion Charge","ordos_wind_charge"));for(ItemStack leftover:leftovers.values())owner.getWorld().dropItemNaturally(owner.getLocation(),leftover);},1L);
    }

    @EventHandler(priority=EventPriority.HIGHEST,ignoreCancelled=true) public void onOrdosChargeHit(ProjectileHitEvent event){
        Projectile projectile=event.getEntity();
        if(!"ordos_wind_charge_projectile".equals(projectile.getPersistentDataContainer().get(itemKey,PersistentDataType.STRING)))return;
        Location impact=projectile.getLocation();
        Block hit=event.getHitBlock();
        if(hit!=null){
            // Without a hit face, the block above is used. Only an empty or passable neighbour
            // becomes the blast centre, and it ends as air. Otherwise the projectile's own
            // location is the blast point.
            Block target=hit.getRelative(event.getHitBlockFace()==null?BlockFace.UP:event.getHitBlockFace());
            if(target.isEmpty()||target.isPassable()){
                target.setType(Material.TNT);
                impact=target.getLocation().add(0.5,0.5,0.5);
                target.setType(Material.AIR);
            }
        }
        // The shooter is read before the projectile is removed so the TNT can be credited to it.
        ProjectileSource source=projectile.getShooter();
        projectile.remove();
        // Instant-fuse TNT at the impact point, credited to the shooter
        impact.getWorld().spawn(impact,TNTPrimed.class,tnt->{tnt.setFuseTicks(0);if(source instanceof Entity shooter)tnt.setSource(shooter);});
    }

    /**
     * The reveal task is cancelled and the stored set removed first. A saved piece goes back to
     * its slot only if that slot is empty. Otherwise it is added to the inventory, and any
     * overflow is dropped at the player's feet.
     */
    private void restoreOrdosArmor(UUID id){
        BukkitTask task=ordosRevealTasks.remove(id);
        if(task!=null)task.cancel();
        ItemStack[]saved=ordosCloakedArmor.remove(id);
        Player player=Bukkit.getPlayer(id);
        if(saved==null||player==null)return;
        ItemStack[]current=player.getInventory().getArmorContents();
        for(int i=0;i<saved.length;i++){
            ItemStack piece=saved[i];
            if(piece==null||piece.getType()==Material.AIR)continue;
            if(current[i]==null||current[i].getType()==Material.AIR)current[i]=piece;
            else{Map<Integer,ItemStack>leftovers=player.getInventory().addItem(piece);for(ItemStack leftover:leftovers.values())player.getWorld().dropItemNaturally(player.getLocation(),leftover);}
        }
        player.getInventory().setArmorContents(current);
    }


    /**
     * Every armor slot must hold a stillsuit of any faction, so a single empty slot fails the
     * check.
     */
    private boolean wearingStillsuit(Player p){for(ItemStack a:p.getInventory().getArmorContents())if(!is(a,"stillsuit"))return false;return true;}

    private boolean emperorSanctioned(Player p,String planet){return planet.equalsIgnoreCase("arrakis")&&politics.isSpiceSteward(selected.getOrDefault(p.getUniqueId(),""));}

    public int spiceSellPrice(){Plugin p=Bukkit.getPluginManager().getPlugin("DuneEss");return p instanceof JavaPlugin j?Math.max(1,j.getConfig().getInt("currency.spice-price",15)):15;}
    public int travelPrice(){Plugin p=Bukkit.getPluginManager().getPlugin("DuneEss");return p instanceof JavaPlugin j?Math.max(0,j.getConfig().getInt("currency.travel-price",100)):100;}
public int processSpiceSale(Player p,int gross){
    String house=factionOf(p);
    // Either spice or water authority counts as sanctioned. An unsanctioned sale raises a bounty
    // equal to the adjusted gross. The levy comes off the adjusted amount, and the payout never
    // goes below 0.
    boolean sanctioned=politics.isAuthorizedSpice(house)||politics.isAuthorizedWater(house);
    int adjusted=sanctionedSpiceGross(gross,sanctioned);
    if(!sanctioned)reportSmuggling(p,"SPICE",adjusted);
    return Math.max(0,adjusted-politics.levy(p.getUniqueId(),adjusted));
}
/**
 * Sanctioned sales are multiplied by 1.33 and rounded. Negative gross becomes 0, and the result is
 * capped at Integer.MAX_VALUE before the int cast. Examples: 100 gives 133, and 7 gives 9.
 */
static int sanctionedSpiceGross(int gross,boolean sanctioned){
    return (int)Math.min(Integer.MAX_VALUE,Math.round(Math.max(0,gross)*(sanctioned?1.33d:1.0d)));
}
public boolean hasFreeArrakisTravel(Player p){return emperorSanctioned(p,"arrakis");}
/**
 * Non-stewards get true with no permit, and their arrival is then bountied by checkArrakisArrival.
 * Stewards need the database and receive a permit valid for 120 000 ms (two minutes). The result
 * is false when that permit cannot be issued.
 */
public boolean authorizeArrakisTravel(Player p){if(!emperorSanctioned(p,"arrakis"))return true;if(sharedDatabase==null)return false;try{sharedDatabase.issueArrakisPermit(p.getUniqueId(),System.currentTimeMillis()+120_000L);return true;}catch(SQLException ex){getLogger().warning("Could not issue Arrakis permit: "+ex.getMessage());return false;}}
public void enforceArrakisArrival(Player player){checkArrakisArrival(player);}
public void reportSmuggling(Player p,String commodity,int bounty){if(sharedDatabase==null){p.sendMessage(ChatColor.RED+"Smuggling bounty unavailable without shared PostgreSQL.");return;}try{sharedDatabase.issueBounty(p.getUniqueId(),p.getWorld().getName(),Math.max(1,bounty));for(Player witness:p.getWorld().getPlayers())witness.sendMessage(ChatColor.RED+commodity+" SMUGGLING: "+p.getName()+" is wanted! Bounty: "+Math.max(1,bounty)+" Solaris.");}catch(Exception ex){getLogger().severe("Smuggling bounty failure: "+ex.getMessage());}}

    /**
     * Bounty = max(1, round(max(1, price/2) * 1.45)). At price 15 that is round(10.875) = 11.
     * Spice stewards arrive freely, and anyone else needs a permit, which this consumes. Any
     * failure here kicks the player.
     */
    private void checkArrakisArrival(Player p){if(!p.getWorld().getName().equalsIgnoreCase("arrakis"))return;if(sharedDatabase==null){getLogger().warning("Arrakis smuggler arrival enforcement requires PostgreSQL.");return;}try{if(politics.isSpiceSteward(selected.getOrDefault(p.getUniqueId(),"")))return;if(sharedDatabase.consumeArrakisPermit(p.getUniqueId()))return;int bounty=Math.max(1,(int)Math.round(Math.max(1.0,spiceSellPrice()/2.0)*1.45));sharedDatabase.issueBounty(p.getUniqueId(),"arrakis",bounty);for(Player local:p.getWorld().getPlayers())local.sendMessage(ChatColor.RED+"UNSANCTIONED ARRIVAL ON ARRAKIS: "+p.getName()+" is wanted for smuggling! Bounty: "+bounty+" Solaris.");p.sendMessage(ChatColor.RED+"Your arrival was not sanctioned by the Emperor. You are wanted on Arrakis!");}catch(Exception ex){getLogger().severe("Arrakis travel authorization failed: "+ex.getMessage());p.kickPlayer("Arrival authorization unavailable. Please reconnect.");}}
    /**
     * DuneEss is looked up and called by reflection at runtime. If it is missing or disabled, the
     * player only gets a message.
     */
    private void factionArrival(Player p,String planet){Plugin ess=Bukkit.getPluginManager().getPlugin("DuneEss"); if(ess!=null&&ess.isEnabled()){try{ess.getClass().getMethod("factionArrival",Player.class,String.class).invoke(ess,p,planet);}catch(ReflectiveOperationException ex){getLogger().warning("Faction arrival failed: "+ex.getMessage());} return;} p.sendMessage(ChatColor.RED+"DuneEss is required for faction travel.");}

    @Override public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
// admin and adminitem are handled before the player-only branch. adminitem additionally needs
// dune.admin.
if(args.length>0&&(args[0].equalsIgnoreCase("admin")||args[0].equalsIgnoreCase("adminitem"))){if(sender instanceof Player player){if(args[0].equalsIgnoreCase("adminitem")){if(!player.hasPermission("dune.admin"))player.sendMessage(ChatColor.RED+"Operators only.");else{adminGui.giveRod(player);player.sendMessage("The admin rod is supplied when an inventory slot is free.");}}else adminGui.open(player);}else sender.sendMessage("Run this command in-game.");return true;}
if(args.length>0&&args[0].equalsIgnoreCase("summon")){summonSandworm(sender,args);return true;}
        if(args.length>0&&args[0].equalsIgnoreCase("help")){
            if(sender instanceof Player player) Bukkit.dispatchCommand(player,"duneess help");
            else sendHelp(sender);
            return true;
        }
        // These moved commands are answered before the player check so the console gets the
        // pointer too.
        if(args.length>0&&List.of("balance","sell","travel").contains(args[0].toLowerCase(Locale.ROOT))){sender.sendMessage(ChatColor.YELLOW+"Solaris, Vaerkring travel, and admin teleports are now in DuneEss. Use /duneess help.");return true;}
if(sender instanceof Player p){ if(args.length==0){gui.open(p,"main");return true;} switch(args[0].toLowerCase(Locale.ROOT)){
// A case-insensitive match stores the canonical faction name. A non-empty choice is locked unless
// the player has dune.admin. The home planet comes from the same index in planets.
case "choose"->{if(args.length<2){p.sendMessage("Choose a faction name.");break;}String match=Arrays.stream(factions).filter(f->f.equalsIgnoreCase(args[1])).findFirst().orElse(null);if(match==null){p.sendMessage("Unknown faction.");break;}if(selected.containsKey(p.getUniqueId())&&!selected.get(p.getUniqueId()).isEmpty()&&!p.hasPermission("dune.admin")){p.sendMessage("Faction already selected.");break;}selected.put(p.getUniqueId(),match);economy.createPlayerAccount(p);savePlayers();kit(p);factionArrival(p,planets[Arrays.asList(factions).indexOf(match)]);p.sendMessage(ChatColor.GREEN+"You joined "+match+"!");}
case "smuggle"->forwardNpc(p,"smuggle "+String.join(" ",Arrays.copyOfRange(args,1,args.length)));
case "npcadmin"->forwardNpc(p,"admin");
case "elytra"->mergeElytra(p);case "kit"->{if(!selected.containsKey(p.getUniqueId())){p.sendMessage("Choose a faction first.");break;}kit(p);}case "politics","trust"->politics.command(p,args);case "water"->arrakisWater.command(p,args);case "balance","sell","travel"->p.sendMessage(ChatColor.YELLOW+"Solaris and Vaerkring travel moved to /duneess.");case "menu","gui"->gui.open(p,"main");case "guireload"->{if(p.hasPermission("dune.admin")){gui.reload();p.sendMessage("GUI configuration reloaded.");}else p.sendMessage("Admin only.");}case "menuitem"->{giveMenuItem(p);p.sendMessage(ChatColor.GREEN+"Dune Navigator ready.");}case "exchange"->gui.open(p,"exchange");case "serverjobs"->serverJobs.command(p,args);case "job"->jobCommand(p,args);case "guildnpc"->forwardNpc(p, "guildnpc");case "givespice"->{if(p.hasPermission("dune.admin"))p.getInventory().addItem(spiceDrop(p,1));}default->p.sendMessage("Use /dune help");} }else sender.sendMessage("Run this command in-game.");return true;}

private void forwardNpc(Player player,String command){
    Plugin npc=Bukkit.getPluginManager().getPlugin("DuneNPC");
    if(npc!=null&&npc.isEnabled()) Bukkit.dispatchCommand(player,"dunenpc "+command.trim());
    else player.sendMessage(ChatColor.RED+"Install and enable DuneNPC for NPC controls and smuggling missions.");
}

    private void sendHelp(CommandSender sender){
        sender.sendMessage(ChatColor.GOLD+"=== DuneCore command guide ===");
        helpSection(sender,"General");
        helpLine(sender,"/dune","Open the Dune Navigator menu.");
        helpLine(sender,"/dune help","Show this command guide.");
        helpLine(sender,"/dune choose <faction>","Join Vrijduin, Harkveen, Korenholt, Aerdrecht, or Oordwijk and receive its kit.");
        helpLine(sender,"/dune kit","Receive your selected faction's kit.");
        helpLine(sender,"/dune elytra","Merge or repair elytra equipment in your inventory.");
        helpLine(sender,"/dune menu | /dune gui","Open the Dune Navigator menu.");
        helpLine(sender,"/dune menuitem","Give yourself a portable Dune Navigator item.");
        helpSection(sender,"Travel");
        helpLine(sender,"/duneess travel [planet]","Open Vaerkring travel or travel to a planet.");
        helpSection(sender,"Solaris and spice");
        helpLine(sender,"/duneess balance","Check your Solaris balance.");
        helpLine(sender,"/duneess sell","Sell tagged spice; Imperial-sanctioned houses receive +33% before levy.");
        helpLine(sender,"/dune smuggle status | cancel","Check or abandon your roaming smuggler delivery contract.");
        helpLine(sender,"/dune exchange","Open the player-posted spice job exchange.");
        helpSection(sender,"Politics");
        helpLine(sender,"/dune politics status","Show Trust funds, election leaders, Landsraad appointments, and any invasion.");
        helpLine(sender,"/dune politics deposit <solaris>","Contribute your Solaris to the Vaerkring Trust.");
        helpLine(sender,"/dune politics vote <player>","Vote for a leader of your faction.");
        helpLine(sender,"/dune politics emperorvote <player>","Vote for the Emperor.");
        helpLine(sender,"/dune politics leader","Show the elected leader of your faction.");
        helpLine(sender,"/dune politics invasion <house>","Let your elected faction leader start an invasion, if the Trust can fund it.");
        helpLine(sender,"/dune politics defend","Contribute to your faction's defense against an active invasion.");
        helpLine(sender,"/dune politics steward <house>","Let the Emperor appoint the house that controls spice rights.");
        helpLine(sender,"/dune politics houseofwater <house>","Let the Emperor appoint the house that controls water rights.");
        helpLine(sender,"/dune trust <action>","Alias for /dune politics.");
        helpSection(sender,"Contracts and water");
        helpLine(sender,"/dune serverjobs [accept <id>]","View hourly Koopkring spice contracts or accept an available contract.");
        helpLine(sender,"/dune job","View player-posted spice exchange jobs.");
        helpLine(sender,"/dune job post <spice quota>","List a spice gathering job for another player.");
        helpLine(sender,"/dune job accept <player>","Accept another player's spice gathering job.");
        helpLine(sender,"/dune job finish","Leave your active player-posted job.");
        helpLine(sender,"/dune job cancel","Cancel your unclaimed job listing.");
        helpLine(sender,"/dune water guild","Register as a Vaerkring Welvaarder for the standard legal rate.");
        helpLine(sender,"/dune water smuggler","Choose the higher-paying but riskier water smuggling career.");
        helpLine(sender,"/dune water sell","Sell finite water buckets collected on Arrakis.");
        helpLine(sender,"/dune water status","Show your water career and how water trading works.");
        if(sender.hasPermission("dune.admin")){
            helpSection(sender,"Admin (dune.admin)");
            helpLine(sender,"/dune guireload","Reload the configurable Navigator menu.");
            helpLine(sender,"/dune guildnpc","Spawn a Vaerkring Navigator at your location.");
            helpLine(sender,"/dune givespice","Give yourself one spice item.");
            helpLine(sender,"/dune admin | /dune adminitem","Operators: open admin controls or recover the custom blaze rod.");
            helpLine(sender,"/dune summon sandworm [x y z]","Summon Shai-Hulud on Arrakis at your position or explicit coordinates.");
            helpLine(sender,"/duneess admin teleport arrakis [player]","Teleport a player to the loaded Arrakis spawn.");
            helpLine(sender,"/duneess admin teleport sietch [player]","Teleport a player to a generated Arrakis sietch.");
            helpLine(sender,"/duneess admin teleport spiceblow [player]","Teleport a player to the nearest generated spice blow.");
            helpLine(sender,"/duneess admin spicebloom [player]","Place an untriggered spice bloom about 50 blocks ahead of a player on Arrakis.");
            helpLine(sender,"/duneess admin solari <player> <amount>","Add Solaris to an online player's balance.");
        }
    }

    private void helpLine(CommandSender sender,String command,String description){
        sender.sendMessage(ChatColor.YELLOW+command+ChatColor.GRAY+" — "+description);
    }

    private void helpSection(CommandSender sender,String section){
        sender.sendMessage(ChatColor.AQUA+"--- "+section+" ---");
    }

    @Override public List<String> onTabComplete(CommandSender sender,Command command,String alias,String[] args){
        if(args.length==0)return List.of();
        String root=args[0].toLowerCase(Locale.ROOT);
        if(args.length==1){
            List<String> commands=new ArrayList<>(List.of("help","choose","elytra","kit","politics","trust","water","menu","gui","menuitem","exchange","serverjobs","job","smuggle"));
            if(sender.hasPermission("dune.admin"))commands.addAll(List.of("guireload","guildnpc","givespice","summon","admin","adminitem"));
            return matching(commands,args[0]);
        }
        if(root.equals("choose")&&args.length==2)return matching(Arrays.asList(factions),args[1]);
        if(root.equals("summon")&&args.length==2&&sender.hasPermission("dune.admin"))return matching(List.of("sandworm"),args[1]);
        if((root.equals("politics")||root.equals("trust"))&&args.length==2)
            return matching(List.of("status","deposit","vote","emperorvote","leader","invasion","defend","steward","houseofwater"),args[1]);
        if((root.equals("politics")||root.equals("trust"))&&args.length==3){
            if(args[1].equalsIgnoreCase("vote")||args[1].equalsIgnoreCase("emperorvote"))return onlinePlayerNames(args[2]);
            if(args[1].equalsIgnoreCase("invasion")||args[1].equalsIgnoreCase("steward")||args[1].equalsIgnoreCase("houseofwater"))return matching(Arrays.asList(factions),args[2]);
        }
        if(root.equals("water")&&args.length==2)return matching(List.of("guild","smuggler","sell","status"),args[1]);
        if(root.equals("serverjobs")&&args.length==2){List<String>options=new ArrayList<>(List.of("accept"));if(sender.hasPermission("dune.admin"))options.add("reload");return matching(options,args[1]);}
        if(root.equals("serverjobs")&&args.length==3&&args[1].equalsIgnoreCase("accept"))return matching(serverJobs.offerIds(),args[2]);
        if(root.equals("job")&&args.length==2)return matching(List.of("post","accept","finish","cancel"),args[1]);
        if(root.equals("job")&&args.length==3&&args[1].equalsIgnoreCase("accept"))return onlinePlayerNames(args[2]);
        return List.of();
    }

    private List<String>onlinePlayerNames(String prefix){return matching(Bukkit.getOnlinePlayers().stream().map(Player::getName).toList(),prefix);}

    /**
     * Matching is a case-insensitive prefix test, with duplicates dropped and results sorted
     * ignoring case.
     */
    private List<String>matching(Collection<String>options,String prefix){String start=prefix.toLowerCase(Locale.ROOT);return options.stream().filter(option->option.toLowerCase(Locale.ROOT).startsWith(start)).distinct().sorted(String.CASE_INSENSITIVE_ORDER).toList();}

    /**
     * Blank input is ignored. travel, balance and sell go to /duneess, and everything else runs
     * through onCommand as /dune.
     */
    void runGuiCommand(Player p, String command){String[]args=command.trim().split("\\s+");if(args.length==0||args[0].isEmpty())return;if(List.of("travel","balance","sell").contains(args[0].toLowerCase(Locale.ROOT))){Bukkit.dispatchCommand(p,"duneess "+command.trim());return;}onCommand(p,Objects.requireNonNull(getCommand("dune")),"dune",args);}

    @EventHandler public void onGuiClick(InventoryClickEvent e){gui.click(e);} 
    @EventHandler public void onGuiDrag(InventoryDragEvent e){gui.drag(e);}

    private void showExchange(Player p){p.sendMessage(ChatColor.GOLD+"=== Spice Exchange (15% worker / 85% sponsor) ===");if(jobs.isEmpty()){p.sendMessage("No jobs listed. Use /dune job post <spice quota>.");return;}for(Job j:jobs.values()){String name=Bukkit.getOfflinePlayer(j.owner()).getName();p.sendMessage(ChatColor.YELLOW+String.valueOf(name==null?j.owner():name)+": "+(j.quota()-j.harvested())+" spice remaining; /dune job accept "+(name==null?j.owner():name));}}
    /**
     * Quotas must be 1 to 100000, and an owner may have one listing. Cancel is refused once a
     * worker has claimed the job. Accept matches either the owner's UUID or name, rejects the
     * player's own listing and allows one worker per job. finish only drops the claim and leaves
     * progress unchanged.
     */
    private void jobCommand(Player p,String[]args){if(args.length<2){showExchange(p);return;}UUID id=p.getUniqueId();switch(args[1].toLowerCase(Locale.ROOT)){case"post"->{if(args.length<3){p.sendMessage("/dune job post <spice quota>");return;}int quota;try{quota=Integer.parseInt(args[2]);}catch(NumberFormatException ex){p.sendMessage("Enter a number.");return;}if(quota<1||quota>100000){p.sendMessage("Quota must be 1–100000.");return;}if(jobs.containsKey(id)){p.sendMessage("Finish or cancel your current listing first.");return;}jobs.put(id,new Job(id,quota,0));savePlayers();p.sendMessage(ChatColor.GREEN+"Exchange listing posted for "+quota+" spice.");}case"cancel"->{if(!jobs.containsKey(id)){p.sendMessage("No listing to cancel.");return;}if(activeWorkers.containsValue(id)){p.sendMessage("A worker has accepted your job.");return;}jobs.remove(id);savePlayers();p.sendMessage("Listing cancelled.");}case"accept"->{if(activeWorkers.containsKey(id)){p.sendMessage("You already have a job.");return;}if(args.length<3){p.sendMessage("/dune job accept <player>");return;}Job job=jobs.values().stream().filter(j->{String name=Bukkit.getOfflinePlayer(j.owner()).getName();return j.owner().toString().equalsIgnoreCase(args[2])||name!=null&&name.equalsIgnoreCase(args[2]);}).findFirst().orElse(null);if(job==null||job.owner().equals(id)){p.sendMessage("Invalid listing.");return;}if(activeWorkers.containsValue(job.owner())){p.sendMessage("That job is already taken.");return;}activeWorkers.put(id,job.owner());p.sendMessage(ChatColor.GREEN+"Job accepted! Harvest spice on Arrakis. Earnings are automatically split 15/85.");Bukkit.dispatchCommand(p,"duneess travel arrakis");}case"finish"->{if(activeWorkers.remove(id)==null){p.sendMessage("No active job.");return;}p.sendMessage("You left the spice job.");}default->showExchange(p);}}

    /**
     * This runs at LOWEST priority so the profile loads before onJoin, which checks isLoaded. On
     * an arrakis server the arrival check runs 5 ticks later if the player is still online. A load
     * failure kicks the player.
     */
    @EventHandler(priority=EventPriority.LOWEST) public void loadNetworkPlayer(PlayerJoinEvent e){if(!sharesPlayerInventory())return;try{sharedDatabase.loadPlayer(e.getPlayer(),selected);if(getConfig().getString("network.local-planet","arrakis").equalsIgnoreCase("arrakis"))Bukkit.getScheduler().runTaskLater(this,()->{if(e.getPlayer().isOnline())checkArrakisArrival(e.getPlayer());},5L);}catch(Exception ex){getLogger().severe("Shared player load failed: "+ex.getMessage());e.getPlayer().kickPlayer("Your network profile could not be loaded.");}}
    /**
     * Cloaked armor is returned before the profile is released.
     */
    @EventHandler public void onNetworkQuit(PlayerQuitEvent e){restoreOrdosArmor(e.getPlayer().getUniqueId());if(sharedDatabase!=null){try{sharedDatabase.releasePlayer(e.getPlayer(),selected);}catch(Exception ex){getLogger().severe("Shared player save failed: "+ex.getMessage());}}}
    /**
     * Nothing is paid without a killer or for self-kills. Only a positive claimed amount is
     * deposited.
     */
    @EventHandler public void onBountyKill(PlayerDeathEvent e){Player victim=e.getEntity();Player killer=victim.getKiller();if(killer==null||killer.equals(victim)||sharedDatabase==null)return;try{int reward=sharedDatabase.claimBounty(victim.getUniqueId(),killer.getUniqueId());if(reward>0){economy.depositPlayer(killer,reward);Bukkit.broadcastMessage(ChatColor.GOLD+killer.getName()+" claimed "+reward+" Solaris bounty on "+victim.getName()+"!");}}catch(Exception ex){getLogger().warning("Bounty claim failed: "+ex.getMessage());}}
@EventHandler public void onJoin(PlayerJoinEvent e){
    Player p=e.getPlayer();
    // Joins whose shared profile did not load are skipped, since that player is being kicked.
    if(sharesPlayerInventory()&&!sharedDatabase.isLoaded(p.getUniqueId()))return;
    Bukkit.getScheduler().runTask(this, () -> {if (p.isOnline())giveMenuItem(p);});
    if(!selected.containsKey(p.getUniqueId())||selected.get(p.getUniqueId()).isEmpty())p.sendMessage(ChatColor.GOLD+"Choose your faction with /dune choose <fremen|harkonnen|corrino|atreides>.");
    // Players who land in "world" are moved to the local planet's spawn on the next tick.
    Bukkit.getScheduler().runTask(this,()->{World localWorld=Bukkit.getWorld(getConfig().getString("network.local-planet","arrakis"));if(p.isOnline()&&localWorld!=null&&p.getWorld().getName().equalsIgnoreCase("world"))p.teleport(localWorld.getSpawnLocation());});}
/**
 * Respawn is left unchanged when the faction is missing, not in factions, or its world is not
 * loaded.
 */
@EventHandler public void onRespawn(PlayerRespawnEvent e){String faction=selected.get(e.getPlayer().getUniqueId());if(faction==null) return;int index=Arrays.asList(factions).indexOf(faction);if(index<0) return;World w=Bukkit.getWorld(planets[index]);if(w!=null)e.setRespawnLocation(w.getSpawnLocation().clone());}

    /**
     * The default of 120 seconds is 2400 ticks. The deposit refills only if its chunk is loaded
     * and the block is still air.
     */
    private void scheduleSpiceRespawn(Location location){Location loc=location.clone();long delay=20L*getConfig().getLong("spice-respawn-seconds",120L);Bukkit.getScheduler().runTaskLater(this,()->{if(loc.getWorld().isChunkLoaded(loc.getBlockX()>>4,loc.getBlockZ()>>4)&&loc.getBlock().getType()==Material.AIR)loc.getBlock().setType(Material.SUSPICIOUS_SAND);},delay);}

    private void migrateLegacyData() {
        File legacy = new File(getDataFolder().getParentFile(), "DuneRealms");
        if (!legacy.isDirectory()) return; File current = getDataFolder();
        if (!current.exists() && !current.mkdirs()) { getLogger().warning("Could not create DuneCore data folder for legacy settings migration."); return; }
        // Only top-level files are copied, and files already in the current folder are kept.
        File[] files = legacy.listFiles(File::isFile); if (files == null) return;
        for (File source : files) { File destination = new File(current, source.getName()); if (destination.exists()) continue;
            try { Files.copy(source.toPath(), destination.toPath()); getLogger().info("Migrated " + source.getName() + " from the previous DuneRealms data folder."); }
            catch (IOException ex) { getLogger().warning("Could not migrate " + source.getName() + ": " + ex.getMessage()); } }
    }

    boolean isWorm(Entity entity){return entity.getPersistentDataContainer().has(wormKey,PersistentDataType.BYTE);}
    @EventHandler public void onWormLoaded(EntityAddToWorldEvent event){if(isWorm(event.getEntity()))announceArrakisEvent("sandworm",event.getEntity().getLocation(),"worm:"+event.getEntity().getUniqueId());}

    private boolean isSpiceRaider(Entity entity){return entity.getPersistentDataContainer().has(raiderKey,PersistentDataType.BYTE);}
    private void spawnSpiceRaiders() {
        if (!getConfig().getBoolean("spice-raiders.enabled", true)) return;
        World world = Bukkit.getWorld("arrakis");
        if (world == null) return;
        int max = Math.max(0, getConfig().getInt("spice-raiders.max-per-world", 12));
        int count = (int) world.getEntitiesByClass(Zombie.class).stream().filter(this::isSpiceRaider).count();
        if (count >= max) return;
        Random random = ThreadLocalRandom.current();
        for (Player player : world.getPlayers()) {
            if (count >= max) break;
            // The chance is clamped to 0..1. The defaults are 0.45 near a rich field and 0.08
            // elsewhere.
            boolean nearRichField = nearHighValueSpice(player); double chance = getConfig().getDouble(nearRichField ? "spice-raiders.chance-near-rich-field" : "spice-raiders.chance-per-player-check", nearRichField ? 0.45 : 0.08); if (random.nextDouble() >= Math.max(0.0, Math.min(1.0, chance))) continue;
            // No raider is spawned for a player who already has one within 32 by 24 by 32 blocks.
            if (world.getNearbyEntities(player.getLocation(), 32, 24, 32).stream().anyMatch(this::isSpiceRaider)) continue;
            Zombie raider = spawnSpiceRaiderNear(player, random); if (raider != null) count++;
        }
    }

    private boolean nearHighValueSpice(Player player) {
        String path = "spice-raiders."; int radius = Math.max(8, getConfig().getInt(path + "field-radius", 24));
        int valueThreshold = Math.max(1, getConfig().getInt(path + "field-value-threshold", 5000)); int price = spiceSellPrice();
        // required = threshold / price + 1. With 5000 and 15 that is 333 + 1 = 334 suspicious-sand
        // tops inside the circle. spiceSellPrice is at least 1, so this never divides by zero.
        int required = valueThreshold / price + 1; World world = player.getWorld(); int centerX = player.getLocation().getBlockX(), centerZ = player.getLocation().getBlockZ();
        int deposits = 0; for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++) if (dx*dx+dz*dz <= radius*radius) {
            int x = centerX + dx, z = centerZ + dz, y = world.getHighestBlockYAt(x, z);
            if (world.getBlockAt(x, y, z).getType() == Material.SUSPICIOUS_SAND && ++deposits >= required) return true;
        }
        return false;
    }

    private Zombie spawnSpiceRaiderNear(Player target, Random random) {
        World world = target.getWorld();
        for (int attempt = 0; attempt < 12; attempt++) {
            // Raiders spawn in a ring 16 to 32 blocks out. Up to 12 positions are tried, and null
            // means none had sand with two passable blocks above it.
            double angle = random.nextDouble() * Math.PI * 2; int distance = 16 + random.nextInt(17);
            int x = target.getLocation().getBlockX() + (int) Math.round(Math.cos(angle) * distance); int z = target.getLocation().getBlockZ() + (int) Math.round(Math.sin(angle) * distance);
            int y = world.getHighestBlockYAt(x, z);
            if ((world.getBlockAt(x,y,z).getType() == Material.SAND || world.getBlockAt(x,y,z).getType() == Material.RED_SAND)
                    && world.getBlockAt(x,y+1,z).isPassable() && world.getBlockAt(x,y+2,z).isPassable()) {
                Location spawn = new Location(world, x+.5, y+1, z+.5);
                return world.spawn(spawn, Zombie.class, raider -> {
                    raider.getPersistentDataContainer().set(raiderKey, PersistentDataType.BYTE, (byte) 1);
                    raider.setCustomName(ChatColor.DARK_RED + "Haunted Vrijduin"); raider.setCustomNameVisible(true);
                    raider.setRemoveWhenFarAway(true); raider.setCanPickupItems(false);
                    raider.getEquipment().setHelmet(new ItemStack(Material.LEATHER_HELMET)); raider.getEquipment().setHelmetDropChance(0);
                    // Health is set after the maximum is raised so the raider spawns at full
                    // health.
                    raider.getAttribute(Attribute.MAX_HEALTH).setBaseValue(getConfig().getDouble("spice-raiders.health", 36.0));
                    raider.setHealth(raider.getAttribute(Attribute.MAX_HEALTH).getValue());
                    raider.getAttribute(Attribute.ATTACK_DAMAGE).setBaseValue(getConfig().getDouble("spice-raiders.attack-damage", 6.0));
                    raider.getAttribute(Attribute.MOVEMENT_SPEED).setBaseValue(getConfig().getDouble("spice-raiders.movement-speed", 0.28));
                    raider.getEquipment().setItemInMainHand(new ItemStack(Material.IRON_SWORD)); raider.getEquipment().setItemInMainHandDropChance(0); raider.setTarget(target);
                });
            }
        }
        return null;
    }

    private void spawnSandworms(){WormHooks.natural(this);} private Sniffer spawnSandworm(Location location,Player player){return WormHooks.spawn(this,location,player);} private void summonSandworm(CommandSender sender,String[]args){WormHooks.summon(this,sender,args);}
    /**
     * Raiders do not burn in daylight.
     */
    @EventHandler public void onRaiderCombust(EntityCombustEvent e){if(isSpiceRaider(e.getEntity()))e.setCancelled(true);}
    /**
     * Worms target only players, and only on arrakis.
     */
    @EventHandler public void onWormTarget(EntityTargetLivingEntityEvent e){if(isWorm(e.getEntity())&&(!(e.getTarget()instanceof Player)||!e.getEntity().getWorld().getName().equals("arrakis")))e.setCancelled(true);}
    /**
     * Worms cannot teleport out of arrakis.
     */
    @EventHandler public void onWormTeleport(EntityTeleportEvent e){if(isWorm(e.getEntity())&&e.getTo()!=null&&!e.getTo().getWorld().getName().equals("arrakis"))e.setCancelled(true);}
    @EventHandler public void onWormDeath(EntityDeathEvent e){if(isWorm(e.getEntity())){e.getDrops().clear();e.setDroppedExp(0);generateWormSpiceField(e.getEntity().getLocation());}}

    /**
     * The target is ceil(100000 / price) deposits. At price 15 that is 6667 deposits in a radius
     * of max(8, ceil(sqrt(6667/π)) + 5) = 52. About 15% of columns in the circle are skipped at
     * random, and only sand or red sand tops are converted, so fewer than the target may surface.
     * The bloom is announced only when at least one deposit was placed.
     */
    private void generateWormSpiceField(Location center){World w=center.getWorld();if(w==null||!w.getName().equals("arrakis"))return;int price=spiceSellPrice();int target=Math.max(1,(int)Math.ceil(100000.0/price));int placed=0;int radius=Math.max(8,(int)Math.ceil(Math.sqrt(target/Math.PI))+5);Random random=ThreadLocalRandom.current();for(int dx=-radius;dx<=radius&&placed<target;dx++)for(int dz=-radius;dz<=radius&&placed<target;dz++){if(dx*dx+dz*dz>radius*radius||random.nextDouble()>0.85)continue;int x=center.getBlockX()+dx,z=center.getBlockZ()+dz,y=w.getHighestBlockYAt(x,z);Block b=w.getBlockAt(x,y,z);if(b.getType()==Material.SAND||b.getType()==Material.RED_SAND){b.setType(Material.SUSPICIOUS_SAND);placed++;}}w.strikeLightningEffect(center);if(placed>0)announceArrakisEvent("spicebloom",center,"worm-bloom:"+UUID.randomUUID());for(Player player:w.getPlayers())player.sendMessage(ChatColor.GOLD+"Shai-Hulud has fallen at X "+center.getBlockX()+", Y "+center.getBlockY()+", Z "+center.getBlockZ()+"! "+placed+" spice deposits surfaced, worth up to "+(placed*price)+" Solaris at base yield.");}
    /**
     * Both multipliers stack. A Harkonnen hitting a Corrino for 10 deals 10 × 1.15 × 0.85 = 9.775.
     */
    @EventHandler public void onCombat(EntityDamageByEntityEvent e){if(e.getDamager() instanceof Player p&&selected.getOrDefault(p.getUniqueId(),"").equals("Harkonnen"))e.setDamage(e.getDamage()*1.15);if(e.getEntity() instanceof Player victim&&selected.getOrDefault(victim.getUniqueId(),"").equals("Corrino"))e.setDamage(e.getDamage()*0.85);} 
    /**
     * The 130-tick effect is reapplied only when a move lands on a multiple of 100 ticks lived, so
     * consecutive refreshes overlap.
     */
    @EventHandler public void onMove(PlayerMoveEvent e){Player p=e.getPlayer();if(p.getTicksLived()%100!=0)return;String faction=selected.getOrDefault(p.getUniqueId(),"");if(faction.equals("Atreides"))p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,130,0,true,false));if(faction.equals("Fremen")&&p.getWorld().getName().equals("arrakis"))p.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE,130,0,true,false));}
/**
 * official takes precedence over smuggler, and any failure yields "none".
 */
public String waterVialCraftingRole(UUID id){if(id==null||!isEnabled()||sharedDatabase==null||politics==null)return"none";Player p=Bukkit.getPlayer(id);if(p==null||!p.isOnline())return"none";try{if(politics.isAuthorizedWaterFresh(factionOf(p)))return"official";return"smuggler".equals(sharedDatabase.loadWaterCareer(id))?"smuggler":"none";}catch(Exception unavailable){getLogger().warning("Water authority unavailable: "+unavailable.getClass().getSimpleName());return"none";}}
public Map<String,String> currentPoliticalOffices(UUID id){if(id==null||!isEnabled()||politics==null||sharedDatabase==null)return Map.of();Player p=Bukkit.getPlayer(id);if(p==null||!p.isOnline())return Map.of();try{return politics.currentPoliticalOffices(id);}catch(Exception unavailable){return Map.of();}}
    /**
     * The balance is checked first, and money is withdrawn only after the swap. The new elytra
     * carries both the stillsuit tag and the faction tag, so it counts toward stillsuit and
     * full-set checks. The worn leather chestplate is replaced.
     */
    private void mergeElytra(Player p){int price=1_000_000;if(!economy.has(p,price)){p.sendMessage(ChatColor.RED+"You need 1,000,000 Solaris.");return;}ItemStack chest=p.getInventory().getChestplate();if(chest==null||chest.getType()!=Material.LEATHER_CHESTPLATE||!is(chest,"stillsuit")){p.sendMessage(ChatColor.RED+"Wear your faction stillsuit chestplate first.");return;}int elytraSlot=-1;for(int i=0;i<p.getInventory().getStorageContents().length;i++){ItemStack candidate=p.getInventory().getItem(i);if(candidate!=null&&candidate.getType()==Material.ELYTRA){elytraSlot=i;break;}}if(elytraSlot<0){p.sendMessage(ChatColor.RED+"Carry an Elytra in your inventory.");return;}ItemStack winged=new ItemStack(Material.ELYTRA);ItemMeta meta=winged.getItemMeta();String faction=selected.getOrDefault(p.getUniqueId(),"Fremen");meta.setDisplayName(ChatColor.GOLD+faction+" Winged Stillsuit");meta.setLore(List.of(ChatColor.LIGHT_PURPLE+"Elytra flight + netherite-level chest protection",ChatColor.GRAY+"Upgraded for 1,000,000 Solaris"));meta.getPersistentDataContainer().set(itemKey,PersistentDataType.STRING,"stillsuit");meta.getPersistentDataContainer().set(armorFactionKey,PersistentDataType.STRING,faction.toLowerCase(Locale.ROOT));applyNetheriteStats(meta,"CHESTPLATE");meta.getPersistentDataContainer().set(new NamespacedKey("dunerealms","quality"),PersistentDataType.STRING,"common");List<String>qualityLore=new ArrayList<>(meta.getLore());qualityLore.add(ChatColor.WHITE+"Common");meta.setLore(qualityLore);winged.setItemMeta(meta);p.getInventory().setItem(elytraSlot,null);p.getInventory().setChestplate(winged);economy.withdrawPlayer(p,price);p.sendMessage(ChatColor.GREEN+"Elytra merged with your stillsuit! Paid 1,000,000 Solaris.");}

    public List<ItemStack> createFactionKit(String faction) {
        List<ItemStack> items = new ArrayList<>();
        Color armorColor = factionArmorColor(faction);
        ItemStack shovel = custom(Material.NETHERITE_SHOVEL, "Spice Harvest Shovel", "shovel");
        shovel.addUnsafeEnchantment(Enchantment.EFFICIENCY, 5);
        shovel.addUnsafeEnchantment(Enchantment.UNBREAKING, 3);
        items.add(shovel);

        if (faction.equalsIgnoreCase("Ordos")) {
            items.add(custom(Material.WIND_CHARGE, "Oordwijk Implosion Charge", "ordos_wind_charge"));
        }

        for (Material m : new Material[]{Material.LEATHER_HELMET, Material.LEATHER_CHESTPLATE, Material.LEATHER_LEGGINGS, Material.LEATHER_BOOTS}) {
            ItemStack armor = custom(m, "Stillsuit " + m.name().toLowerCase(Locale.ROOT), "stillsuit");
            // This cast holds because all four materials are leather armor.
            LeatherArmorMeta meta = (LeatherArmorMeta) armor.getItemMeta();
            meta.setColor(armorColor);
            meta.setDisplayName(ChatColor.GOLD +faction + " Stillsuit "+ m.name().replace("LEATHER_", "").toLowerCase(Locale.ROOT));
            applyNetheriteStats(meta, m.name().replace("LEATHER_", ""));
            applyFactionTrim(meta, faction);
            meta.getPersistentDataContainer().set(armorFactionKey,PersistentDataType.STRING,faction.toLowerCase(Locale.ROOT));
            if (faction.equalsIgnoreCase("Fremen")) {
                meta.addEnchant(Enchantment.UNBREAKING, 3, true);
                if (m == Material.LEATHER_LEGGINGS) meta.addEnchant(Enchantment.SWIFT_SNEAK, 3, true);
            }
            if (faction.equalsIgnoreCase("Corrino")) meta.addEnchant(Enchantment.PROTECTION, 3, true);
            meta.getPersistentDataContainer().set(new NamespacedKey("dunerealms", "quality"),PersistentDataType.STRING, "common");
            meta.setLore(List.of(ChatColor.WHITE + "Common",ChatColor.GRAY + "A standard-issue desert stillsuit."));
            armor.setItemMeta(meta);
            items.add(armor);
        }
        return items;
    }
    /**
     * This returns the lowercase faction only when all four pieces are stillsuits tagged with the
     * player's own faction. Political office gear also needs DuneItems to approve it, and any
     * reflection failure counts as not a full set.
     */
    private String fullSetFaction(Player player){
        String faction=selected.getOrDefault(player.getUniqueId(),"").toLowerCase(Locale.ROOT);
        if(faction.isEmpty())return"";
        ItemStack[]armor=player.getInventory().getArmorContents();
        if(armor.length!=4)return"";
        for(ItemStack piece:armor){
            if(piece!=null&&piece.hasItemMeta()&&piece.getItemMeta().getPersistentDataContainer().has(new NamespacedKey("dunerealms","political_office"))){Plugin items=Bukkit.getPluginManager().getPlugin("DuneItems");if(items==null||!items.isEnabled())return"";try{Object allowed=items.getClass().getMethod("isOfficeGearEligible",Player.class,ItemStack.class).invoke(items,player,piece);if(!Boolean.TRUE.equals(allowed))return"";}catch(Exception denied){return"";}}
            if(!is(piece,"stillsuit"))return"";
            String tagged=piece.getItemMeta().getPersistentDataContainer().get(armorFactionKey,PersistentDataType.STRING);
            if(!faction.equals(tagged))return"";
        }
        return faction;
    }

    @EventHandler public void onSpice(BlockBreakEvent e){
        // Job credit is capped at the quota still open. The worker's 15% is the difference between
        // two floored running totals, so rounding never drifts over a whole job. At price 15,
        // units one to four pay the worker floor(225/100)=2, then 4-2=2, then 6-4=2, then 9-6=3,
        // which is 9 of 60. The sponsor gets the rest of each unit's value. The 15L keeps each
        // product in long. Fremen yield two per block, and serverJobs.harvest always sees the full
        // amount. Only spice the job did not absorb drops as an item, so no item drops when the
        // job takes all of it.
        Block b=e.getBlock();if(!b.getWorld().getName().equals("arrakis")||b.getType()!=Material.SUSPICIOUS_SAND)return;Player p=e.getPlayer();ItemStack held=p.getInventory().getItemInMainHand();if(held.getType()!=Material.NETHERITE_SHOVEL||!is(held,"shovel")){e.setCancelled(true);p.sendMessage(ChatColor.RED+"Only the Spice Harvest Shovel from /dune kit can mine a spice deposit.");return;}e.setDropItems(false);e.setExpToDrop(0);int amount=selected.getOrDefault(p.getUniqueId(),"").equals("Fremen")?2:1;serverJobs.harvest(p,amount);UUID sponsor=activeWorkers.get(p.getUniqueId());if(sponsor!=null){Job job=jobs.get(sponsor);if(job==null){activeWorkers.remove(p.getUniqueId());}else{int credited=Math.min(amount,job.quota()-job.harvested());int unitPrice=spiceSellPrice();int oldValue=job.harvested()*unitPrice;int newValue=(job.harvested()+credited)*unitPrice;int workerPay=(int)(newValue*15L/100L-oldValue*15L/100L);economy.depositPlayer(p,workerPay);economy.depositPlayer(Bukkit.getOfflinePlayer(sponsor),credited*unitPrice-workerPay);int progress=job.harvested()+credited;if(progress>=job.quota()){jobs.remove(sponsor);activeWorkers.remove(p.getUniqueId());p.sendMessage(ChatColor.GREEN+"Spice contract completed!");}else jobs.put(sponsor,new Job(sponsor,job.quota(),progress));savePlayers();p.sendMessage(ChatColor.GOLD+"Job spice: +"+workerPay+" Solaris (15% share).");if(credited==amount){scheduleSpiceRespawn(b.getLocation());return;}amount-=credited;}}
        b.getWorld().dropItemNaturally(b.getLocation(),spiceDrop(p,amount,b.getLocation()));scheduleSpiceRespawn(b.getLocation());
    }
    private ItemStack spiceDrop(Player miner,int amount){return spiceDrop(miner,amount,null);}
    private ItemStack spiceDrop(Player miner,int amount,Location source){return createMinedSpice(miner,amount,source,SpiceQuality.dense(source));}
    public ItemStack createMinedSpice(Player miner,int amount,Location source){return spiceDrop(miner,amount,source);}
    /**
     * Amounts must be 1 to 64, one stack. If the licence lookup fails, the spice is treated as
     * unlicensed.
     */
    public ItemStack createMinedSpice(Player miner,int amount,Location source,boolean authenticatedDense){if(miner==null||amount<1||amount>64)throw new IllegalArgumentException("Valid miner and stack amount required");ItemStack spice=custom(Material.ORANGE_DYE,"Melange Spice","spice").asQuantity(amount);ItemMeta meta=spice.getItemMeta();String faction=selected.getOrDefault(miner.getUniqueId(),"Unaffiliated");meta.setLore(List.of(ChatColor.GOLD+"Price: "+spiceSellPrice()+" Solaris each",ChatColor.GRAY+"Mined by: "+miner.getName()+" ; faction: "+faction));boolean licensed=false;try{licensed=politics!=null&&politics.isAuthorizedSpiceFresh(factionOf(miner));}catch(Exception unavailable){licensed=false;}SpiceQuality.decorate(meta,licensed,authenticatedDense,source);spice.setItemMeta(meta);return spice;}
}
