/*
 * Routes playback requests to the playback screen. A static helper turns a product type string
 * into an IxdaDorItem.Type, and play hands the item id, that type, the media source type and the
 * video type to PlaybackActivity.startInternal.
 */
package pl.draribex.foapp.view.mobile.gui.playback;

import android.content.Context;

import pl.draribex.foapp.domain.model.player.MediaSourceType;
import pl.draribex.foapp.domain.model.player.VideoType;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity;
import pl.prilatro.redcdn.portal.converter.ProductMapper;

public class StartPlaybackDelegate {
    /**
     * Maps a product type string to a IxdaDorItem.Type via ProductMapper.
     */
    public static IxdaDorItem.Type protocolTypeToIxdaDorType(String type) {
        return ProductMapper.convertProductTypeToIxdaDorItemType(type);
    }

    /**
     * Keeps no state of its own, so each call passes its arguments and the given context straight
     * through.
     */
    public void play(Context context, int itemId, IxdaDorItem.Type type, MediaSourceType mediaSourceType, VideoType videoType) {
        PlaybackActivity.startInternal(context, itemId, type, mediaSourceType, videoType);
    }
}
