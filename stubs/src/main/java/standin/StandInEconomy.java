// Stand-in for the Vault economy plug-in.
package standin;
import java.util.*;import net.milkbowl.vault.economy.*;import org.bukkit.OfflinePlayer;
public class StandInEconomy implements Economy{final Map<UUID,Double> balances=new HashMap<>();
public boolean hasAccount(OfflinePlayer p){return balances.containsKey(p.getUniqueId());} public boolean createPlayerAccount(OfflinePlayer p){return balances.putIfAbsent(p.getUniqueId(),0.0)==null;}
public double getBalance(OfflinePlayer p){return balances.getOrDefault(p.getUniqueId(),0.0);} public boolean has(OfflinePlayer p,double amount){return getBalance(p)>=amount;}
/**
 * Unaffordable or negative withdrawals and negative deposits change the balance by zero rather
 * than fail, and they create the account.
 */
public EconomyResponse withdrawPlayer(OfflinePlayer p,double amount){return change(p,amount<0||!has(p,amount)?0:-amount);} public EconomyResponse depositPlayer(OfflinePlayer p,double amount){return change(p,Math.max(0,amount));}
private EconomyResponse change(OfflinePlayer p,double amount){return new EconomyResponse(balances.merge(p.getUniqueId(),amount,Double::sum));}}
