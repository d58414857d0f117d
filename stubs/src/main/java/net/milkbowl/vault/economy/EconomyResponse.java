// Vault API stand-in.
package net.milkbowl.vault.economy;
public class EconomyResponse{public final double balance;public EconomyResponse(double balance){this.balance=balance;}}
