// Stand-in for the Minecraft server console.
package standin;
import java.io.*;import java.util.*;import net.milkbowl.vault.economy.Economy;import org.bukkit.*;import org.bukkit.block.*;import org.bukkit.command.CommandSender;import org.bukkit.configuration.file.YamlConfiguration;import org.bukkit.entity.*;
import org.bukkit.event.block.*;import org.bukkit.event.entity.*;import org.bukkit.event.inventory.InventoryClickEvent;import org.bukkit.event.player.*;import org.bukkit.inventory.*;import org.bukkit.plugin.java.JavaPlugin;
public class Console{public final StandInServer server=new StandInServer();public final StandInEconomy economy=new StandInEconomy();public final JavaPlugin plugin;
public final CommandSender console=new CommandSender(){public void sendMessage(String m){server.print("console: "+ChatColor.stripColor(m));} public boolean hasPermission(String p){return true;}};
public Console(File dataFolder,boolean economyInstalled) throws ReflectiveOperationException{Bukkit.setServer(server);if(economyInstalled)server.register(Economy.class,economy);
 YamlConfiguration description=YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml")));
 plugin=(JavaPlugin)Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();plugin.init(server,dataFolder,server::print);server.enable(plugin);}
public static void main(String[] args) throws Exception{Console c=new Console(new File(args.length>0?args[0]:"run/plugins/DuneCore"),true);
 c.server.print("Stand-in server ready; the README lists its lines.");BufferedReader in=new BufferedReader(new InputStreamReader(System.in));for(String line;(line=in.readLine())!=null&&!line.trim().equals("stop");)c.run(line);c.server.disablePlugin(c.plugin);System.exit(0);}
/** Runs one console line, then one tick; returns what was printed meanwhile. */
public String run(String line){int from=server.output.size();try{exec(line.trim());}catch(RuntimeException ex){server.print("ERROR: "+ex);}server.advance(1);return String.join("\n",server.output.subList(from,server.output.size()));}
private StandInWorld world(String name){return Objects.requireNonNull(server.worlds.get(name),"no world "+name);}
private void exec(String line){String[] w=line.split("\\s+");if(line.isEmpty()||line.startsWith("#"))return;switch(w[0]){
 case "tick"->server.advance(Long.parseLong(w[1]));case "quit"->server.quit((StandInPlayer)server.getPlayerExact(w[1]));case "op"->server.join(w[1]).op=true;
 case "money"->economy.depositPlayer(server.join(w[1]),Double.parseDouble(w[2]));case "console"->server.dispatchCommand(console,line.substring(8));
 case "place"->world(w[1]).set(Integer.parseInt(w[2]),Integer.parseInt(w[3]),Integer.parseInt(w[4]),Material.valueOf(w[5].toUpperCase(Locale.ROOT)));case "look"->look(server.join(w[1]));
 default->{StandInPlayer p=server.join(w[0]);if(p!=null&&w.length>1)act(p,w,line.substring(w[0].length()).trim());}}}
private void act(StandInPlayer p,String[] w,String rest){if(rest.startsWith("/")){server.dispatchCommand(p,rest);return;}StandInInventory inv=p.inventory;ItemStack held=inv.getItemInMainHand();switch(w[1]){
 case "tp"->{Location to=new Location(world(w[2]),Double.parseDouble(w[3]),Double.parseDouble(w[4]),Double.parseDouble(w[5]));PlayerMoveEvent e=new PlayerMoveEvent(p,p.getLocation(),to);if(to.getWorld()==p.loc.getWorld())server.callEvent(e);if(!e.isCancelled())p.teleport(to);}
 case "give"->inv.addItem(new ItemStack(Material.valueOf(w[2].toUpperCase(Locale.ROOT)),w.length>3?Integer.parseInt(w[3]):1));case "hold"->inv.held=Integer.parseInt(w[2]);
 case "tab"->server.print(p.getName()+" tab: "+server.complete(p,rest.substring(4)));
 case "break"->{Block b=world(p.loc.getWorld().getName()).getBlockAt(Integer.parseInt(w[2]),Integer.parseInt(w[3]),Integer.parseInt(w[4]));if(b.isEmpty())return;BlockBreakEvent e=new BlockBreakEvent(b,p);server.callEvent(e);if(e.isCancelled())return;Material m=b.getType();b.setType(Material.AIR);if(e.isDropItems())b.getWorld().dropItemNaturally(b.getLocation(),new ItemStack(m));}
 case "use"->{PlayerInteractEvent e=new PlayerInteractEvent(p,Action.RIGHT_CLICK_AIR,held.getType().isAir()?null:held,EquipmentSlot.HAND);server.callEvent(e);if(e.isCancelled())return;String type=held.getType().name();
  int slot=type.endsWith("_BOOTS")?36:type.endsWith("_LEGGINGS")?37:type.endsWith("_CHESTPLATE")||type.equals("ELYTRA")?38:type.endsWith("_HELMET")?39:-1;
  if(slot>=0){ItemStack old=inv.getItem(slot);inv.setItem(slot,held);inv.setItemInMainHand(old);}
  else if(held.getType()==Material.ENDER_PEARL||held.getType()==Material.WIND_CHARGE){Projectile charge=held.getType()==Material.WIND_CHARGE?p.getWorld().spawn(p.getLocation(),Projectile.class,c->((StandInEntity)c).source=p):null;
   ProjectileLaunchEvent launch=new ProjectileLaunchEvent(charge);if(charge!=null)server.callEvent(launch);if(launch.isCancelled())return;held.setAmount(held.getAmount()-1);inv.setItemInMainHand(held);
   if(charge!=null){server.callEvent(new ProjectileHitEvent(charge,p.getLocation().getBlock().getRelative(BlockFace.DOWN),BlockFace.UP));charge.remove();}}}
 case "click"->{if(p.view==null){p.sendMessage("(no menu open)");return;}int slot=Integer.parseInt(w[2]);Inventory top=p.view.top();InventoryClickEvent e=new InventoryClickEvent(p.view,slot);server.callEvent(e);
  if(!e.isCancelled()&&slot<top.getSize()&&top.getItem(slot)!=null){server.print(p.getName()+" took "+top.getItem(slot)+" out of the menu");inv.addItem(top.getItem(slot));top.setItem(slot,null);}}
 case "fill"->{if(held.getType()!=Material.BUCKET)return;PlayerBucketFillEvent e=new PlayerBucketFillEvent(p,p.loc.getBlock(),new ItemStack(Material.WATER_BUCKET));server.callEvent(e);if(e.isCancelled())return;held.setAmount(held.getAmount()-1);inv.setItemInMainHand(held);inv.addItem(e.getItemStack());}
 case "hit"->{Player other=server.getPlayerExact(w[2]);Entity target=other!=null?other:p.getWorld().getEntities().stream().filter(e->e.getType().name().equalsIgnoreCase(w[2])).min(Comparator.comparingDouble(e->e.getLocation().distanceSquared(p.loc))).orElse(null);
  if(target instanceof LivingEntity l)l.damage(Double.parseDouble(w[3]),p);else p.sendMessage("(nothing to hit)");}
 default->p.sendMessage("(unknown action "+w[1]+")");}}
private void look(StandInPlayer p){server.print("look "+p.getName()+": "+p.loc+" health "+p.getHealth()+"/"+p.getAttribute(org.bukkit.attribute.Attribute.MAX_HEALTH).getValue()+" balance "+economy.getBalance(p)+" fire "+p.fireTicks+" mode "+p.mode+" effects "+p.getActivePotionEffects());
 for(int i=0;i<p.inventory.items.length;i++)if(p.inventory.items[i]!=null)server.print("  slot "+i+(i==p.inventory.held?"*":"")+": "+p.inventory.items[i]);
 if(p.view!=null){server.print("  menu \""+ChatColor.stripColor(p.view.title())+"\":");for(int i=0;i<p.view.top().getSize();i++)if(p.view.top().getItem(i)!=null)server.print("    "+i+": "+p.view.top().getItem(i));}}}
