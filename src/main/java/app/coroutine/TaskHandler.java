package app.coroutine;

import app.instanceid.InstanceHolder;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import td.y1_2;

/**
 * Behaviour is picked by kind, fixed at construction; first, second and third change type with
 * kind.
 */
public final class TaskHandler extends ld.h_2 implements kd.l_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskHandler(Object first, Object second, Object third, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind treats the argument as a Throwable; any other type throws ClassCastException.
        switch (kind) {
            case 0:
                invoke((Throwable) obj);
                return ad.l_2.a;
            case 1:
                invoke((Throwable) obj);
                return ad.l_2.a;
            default:
                invoke((Throwable) obj);
                return ad.l_2.a;
        }
    }

    public final void invoke(Throwable th) {
        switch (kind) {
            // first is told of the throwable before the channel is touched or any element is
            // handed on.
            case 0:
                {
                    ((kd.l_2) first).invoke(th);
                    InstanceHolder instanceHolder = (InstanceHolder) second;
                    ((vd.j_2) instanceHolder.channel).a(th);
                    // Hand every element still queued in the channel to the callback, one per pass.
                    ad.l_2 delivered;
                    do {
                        vd.g_2 channel = (vd.g_2) (vd.j_2) instanceHolder.channel;
                        AtomicLongFieldUpdater receivers = vd.g_2.d;
                        long received = receivers.get(channel);
                        long sent = vd.g_2.c.get(channel);
                        Object element;
                        if (channel.t(sent, true)) {
                            Throwable closeCause = channel.m();
                            element = new vd.k_2(closeCause);
                        } else {
                            element = g9.b_2.f_3;
                            // The top four bits of the sent word are masked off, leaving a 60-bit
                            // count; 0x1000000000000005 counts as 5. Receiving only starts while
                            // the receive count trails it.
                            if (received < (sent & 0xfffffffffffffffL)) {
                                ka.q_2 waiter = vd.i_2.k;
                                vd.m_2 segment = (vd.m_2) vd.g_2.h.get(channel);
                                while (true) {
                                    if (channel.u()) {
                                        Throwable closeCause = channel.m();
                                        element = new vd.k_2(closeCause);
                                        break;
                                    }
                                    // Each pass claims a fresh index atomically, so no two passes
                                    // share one.
                                    long index = receivers.getAndIncrement(channel);
                                    long segmentSize = vd.i_2.b;
                                    // The index splits into segment and slot; with a segment size
                                    // of 32, index 70 is segment 2, slot 6.
                                    long segmentId = index / segmentSize;
                                    int slot = (int) (index % segmentSize);
                                    vd.m_2 current;
                                    if (segment.c != segmentId) {
                                        current = channel.k(segmentId, segment);
                                        // No segment for this id: retry from the top with a newly
                                        // claimed index.
                                        if (current == null) {
                                            continue;
                                        }
                                    } else {
                                        current = segment;
                                    }
                                    Object received1 = channel.E(current, slot, index, waiter);
                                    if (received1 == vd.i_2.m) {
                                        y1_2 segmentListener;
                                        if ((Object) waiter instanceof y1_2) {
                                            segmentListener = (y1_2) (Object) waiter;
                                        } else {
                                            segmentListener = null;
                                        }
                                        if (segmentListener != null) {
                                            segmentListener.a(current, slot);
                                        }
                                        channel.G(index);
                                        current.h();
                                        break;
                                    }
                                    // Any result other than markers o and n is the element itself;
                                    // n aborts with IllegalStateException.
                                    if (received1 != vd.i_2.o) {
                                        if (received1 == vd.i_2.n) {
                                            throw new IllegalStateException("unexpected".toString());
                                        }
                                        current.a();
                                        element = received1;
                                        break;
                                    }
                                    if (index < channel.q()) {
                                        current.a();
                                    }
                                    // Marker o: this slot gave nothing, so try the next index
                                    // starting from this segment.
                                    segment = current;
                                }
                            }
                        }
                        // A vd.l_2 value counts as no element and ends the drain.
                        if (element instanceof vd.l_2) {
                            element = null;
                        }
                        // Each element is passed on with the same throwable given to invoke.
                        if (element == null) {
                            delivered = null;
                        } else {
                            ((kd.p_2) third).invoke(element, th);
                            delivered = ad.l_2.a;
                        }
                    } while (delivered != null);
                    return;
                }
            case 1:
                if (first != vd.i_2.l) {
                    kd.l_2 undeliveredHandler = ((vd.g_2) second).b;
                    a3.h_2.x(third);
                    throw null;
                }
                return;
            default:
                {
                    // Here first is the function, second its argument, and third the context used
                    // for a non-null result.
                    kd.l_2 function = (kd.l_2) first;
                    dd.h_2 context = (dd.h_2) third;
                    androidx.fragment.app.u_2 failure = db.a_2.e(function, second, null);
                    // A null result from db.a_2.e means nothing further is done.
                    if (failure != null) {
                        com.bumptech.glide.d_2.x(context, failure);
                    }
                    return;
                }
        }
    }
}
