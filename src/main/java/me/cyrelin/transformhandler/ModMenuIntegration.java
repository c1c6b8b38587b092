/*
 * Gives the shared Mod.CONFIG to the library's config screen base.
 */
package me.cyrelin.transformhandler;

import com.oroarmor.config.screen.ModMenuConfigScreen;

public class ModMenuIntegration extends ModMenuConfigScreen {
	public ModMenuIntegration() {
        super(Mod.CONFIG);
    }
}
