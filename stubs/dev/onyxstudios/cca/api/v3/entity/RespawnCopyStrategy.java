/* Stand-in for Cardinal Components' RespawnCopyStrategy. A respawn here keeps the same player, so every component stays. */
package dev.onyxstudios.cca.api.v3.entity;

public enum RespawnCopyStrategy {
    ALWAYS_COPY
}
