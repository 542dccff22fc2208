// Plain stand-in for the ad SDK's virtual currency reward (com.aerserv.sdk): name, amount, buyer name and price.
package com.aerserv.sdk;

import java.math.BigDecimal;

public class AerServVirtualCurrency {
    private final String name;
    private final BigDecimal amount;
    private final String buyerName;
    private final BigDecimal buyerPrice;

    public AerServVirtualCurrency(String name, BigDecimal amount, String buyerName, BigDecimal buyerPrice) {
        this.name = name;
        this.amount = amount;
        this.buyerName = buyerName;
        this.buyerPrice = buyerPrice;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public BigDecimal getBuyerPrice() {
        return buyerPrice;
    }
}
