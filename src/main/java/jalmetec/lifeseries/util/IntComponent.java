package jalmetec.lifeseries.util;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import net.minecraft.class_2487;

/**
 * Per-entity state: a lives count and a boogie flag, stored in NBT and synced to the client.
 */
public interface IntComponent extends Component, AutoSyncedComponent {
    void readFromNBT(class_2487 tag);
    int getLives();
    int getBoogie();
    void incrementLives();
    void decrementLives();
    void setLives(int amount);
    void makeBoogie();
    void cureBoogie();
    void writeToNbt(class_2487 tag);
}
