// Stand-in: authlib's property map, kept empty.
package com.mojang.authlib.properties;

public class PropertyMap {
}
