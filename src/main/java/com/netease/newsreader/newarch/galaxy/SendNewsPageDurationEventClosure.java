/*
 * Replays GalaxyEvents.sendNewsPageDurationEvent for around advice. The call is rebuilt from ten
 * captured state slots, and the primitive parameters are restored from their boxed form.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.galaxy.util.DurationCell;
import com.netease.newsreader.newarch.news.detailpage.bean.NewsPageBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendNewsPageDurationEvent for the aspect's around advice.
 */
class SendNewsPageDurationEventClosure extends AroundClosure {

    SendNewsPageDurationEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Slot layout: 0 String, 1 DurationCell, 2 float, 3 boolean, 4 NewsPageBean, 5 and 6 String, 7
     * long, 8 String, 9 JoinPoint. The Conversions calls unbox slots 2, 3 and 7, because an Object
     * array can hold primitives only as wrapper objects.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendNewsPageDurationEvent((String) state[0], (DurationCell) state[1],
                Conversions.floatValue(state[2]), Conversions.booleanValue(state[3]), (NewsPageBean) state[4],
                (String) state[5], (String) state[6], Conversions.longValue(state[7]), (String) state[8],
                (JoinPoint) state[9]);
        return null;
    }
}
