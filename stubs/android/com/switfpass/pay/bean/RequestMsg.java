// Stand-in for the SwiftPass (WFT) pay SDK's RequestMsg (not served by any registry): the token of
// an order made by the server and the kind of payment asked for.
package com.switfpass.pay.bean;

import java.io.Serializable;

public class RequestMsg implements Serializable {
    private String tokenId;
    private String tradeType;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
