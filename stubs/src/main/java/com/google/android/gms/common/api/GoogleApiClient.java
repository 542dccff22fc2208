// Plain stand-in for the Play services API client type (com.google.android.gms.common.api): a field type only.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
