// Stand-in for the master SDK, the host program that loads this channel plug-in.
package com.sp.sdk.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class MainSDK {
    private static Properties gameConfig;

    /** The game's config, read once from the game_config.properties resource. */
    public static synchronized Map<Object, Object> getGameConfig() {
        if (gameConfig == null) {
            gameConfig = new Properties();
            try (InputStream in = MainSDK.class.getClassLoader().getResourceAsStream("game_config.properties")) {
                gameConfig.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("game_config.properties unreadable", e);
            }
        }
        return gameConfig;
    }
}
