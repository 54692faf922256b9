// Stand-in: Minecraft's profile component.
package net.minecraft;

import com.mojang.authlib.properties.PropertyMap;
import java.util.Optional;
import java.util.UUID;

/**
 * PropertyMap here holds nothing.
 */
public record class_9296(Optional<String> name, Optional<UUID> id, PropertyMap properties) {
}
