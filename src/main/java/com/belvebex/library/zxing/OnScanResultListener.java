package com.belvebex.library.zxing;

import com.google.zxing.client.result.ParsedResult;

/**
 * Told of each code the scanner view reads. The view stops scanning before it calls this, so the
 * listener decides when to scan again (ScanView.a()).
 */
public interface OnScanResultListener {
    void a(ParsedResult rawResult);
}
