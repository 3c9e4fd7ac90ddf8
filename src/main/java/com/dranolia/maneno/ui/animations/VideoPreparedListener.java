/*
 * Callback invoked once a VideoPlayer's media has been prepared.
 */
package com.dranolia.maneno.ui.animations;

public interface VideoPreparedListener
{
	void onVideoPrepared(int resourceId);
}
