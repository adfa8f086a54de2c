/*
 * Replays GalaxyEvents.P0sendNewsListItemShowEvent for around advice. Five state slots feed the
 * call in parameter order: three Strings, a List of NewsListItemData, then the JoinPoint.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.base.galaxy.NewsListItemData;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.P0sendNewsListItemShowEvent for the aspect's around advice.
 */
class SendNewsListItemShowEventClosure extends AroundClosure {

    SendNewsListItemShowEventClosure(Object[] state) {
        super(state);
    }

    /**
     * The List cast is unchecked, so an element that is not a NewsListItemData fails only when the
     * target reads it; run returns null.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.P0sendNewsListItemShowEvent((String) state[0], (String) state[1], (String) state[2],
                (List<NewsListItemData>) state[3], (JoinPoint) state[4]);
        return null;
    }
}
