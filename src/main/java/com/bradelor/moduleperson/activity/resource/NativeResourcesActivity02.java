package com.bradelor.moduleperson.activity.resource;

/**
 * The local album under the route key "...resource.nativeResourcesActivity".
 */
public class NativeResourcesActivity02 extends NativeResourcesActivity {
}
