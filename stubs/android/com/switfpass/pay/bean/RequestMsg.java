// Stand-in for the SwiftPass (WFT) pay SDK's RequestMsg (not served by any registry): the token of
// an order made by the server (the kind of payment asked for is not kept: nothing reads it).
package com.switfpass.pay.bean;

import java.io.Serializable;

public class RequestMsg implements Serializable {
    private String tokenId;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTradeType(String tradeType) {
    }
}
