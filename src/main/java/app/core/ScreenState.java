/*
 * Holds the state around an oP1 editor that is seeded with an empty value and an empty range.
 * Alongside it sit observable MutableState flags and values, three AU handlers and a highlight
 * paint. Getters unwrap the observable values with casts. Range setters wrap a packed long in a
 * new iB1 before storing it.
 */
package app.core;

import app.core.AU;
import app.core.C20;
import app.core.C40;
import app.core.Ei0;
import app.core.GA1;
import app.core.Hn0;
import app.core.Hz1;
import androidx.compose.runtime.MutableState;
import app.core.QA1;
import app.core.RH;
import kotlin.jvm.functions.Function1;
import app.core.Ue;
import app.core.XA1;
import app.core.Xi1;
import app.core.Z01;
import app.core.cJ0;
import app.core.dg0;
import app.core.iB1;
import app.core.oP1;
import app.core.uh;
import app.core.vh;
import app.core.vp0;
import app.core.wY;

public final class ScreenState {
    public QA1 session;
    public vp0 attachedNode;
    public uh sourceText;
    public Hz1 host;
    public final Z01 store;
    public final Xi1 settings;
    public final oP1 editor;
    public final MutableState active;
    public final MutableState minimumSize;
    public final MutableState layoutState;
    public final MutableState handleMode;
    public final MutableState toolbarShown;
    public final MutableState startHandleShown;
    public final MutableState endHandleShown;
    public final MutableState cursorHandleShown;
    public boolean layoutStale;
    public final MutableState touchMode;
    public final Hn0 actionRunner;
    public final MutableState leadingHighlight;
    public final MutableState trailingHighlight;
    /**
     * Starts as new Ei0(11). Unlike the handlers below it is not final, so it can be replaced.
     */
    public Function1 valueCallback;
    public final AU valueChangeHandler;
    public final AU actionHandler;
    public final AU auxiliaryHandler;
    public final Ue highlightPaint;
    public long highlightColor;
    public final MutableState primaryRange;
    public final MutableState secondaryRange;

    public ScreenState(Hz1 host, Z01 store, Xi1 settings) {
        this.host = host;
        this.store = store;
        this.settings = settings;
        // The editor is built completely before it is assigned. Its a_4 and its b both start from
        // the same empty text and the range iB1.b, so they agree from the start.
        oP1 editor = new oP1();
        uh emptyText = vh.a_4;
        long emptyRange = iB1.b;
        GA1 initialValue = new GA1(emptyText, emptyRange, null);
        editor.a_4 = initialValue;
        editor.b = new C40(emptyText, initialValue.b);
        this.editor = editor;
        // Each cJ0.R call wraps its initial value in a MutableState. Every flag starts FALSE
        // except touchMode, which starts TRUE.
        this.active = cJ0.R(Boolean.FALSE);
        this.minimumSize = cJ0.R(new C20(0));
        // Starts null, so getLayoutState returns null until a value is set.
        this.layoutState = cJ0.R(null);
        this.handleMode = cJ0.R(dg0.None);
        this.toolbarShown = cJ0.R(Boolean.FALSE);
        this.startHandleShown = cJ0.R(Boolean.FALSE);
        this.endHandleShown = cJ0.R(Boolean.FALSE);
        this.cursorHandleShown = cJ0.R(Boolean.FALSE);
        // A plain field that is not observable, starting as true.
        this.layoutStale = true;
        this.touchMode = cJ0.R(Boolean.TRUE);
        this.actionRunner = new Hn0(settings);
        this.leadingHighlight = cJ0.R(Boolean.FALSE);
        this.trailingHighlight = cJ0.R(Boolean.FALSE);
        this.valueCallback = new Ei0(11);
        // Each handler receives this together with the code 1, 2 or 3. this is passed while the
        // constructor is still running, so fields assigned below are not yet set at that point.
        this.valueChangeHandler = new AU(this, 1);
        this.actionHandler = new AU(this, 2);
        this.auxiliaryHandler = new AU(this, 3);
        this.highlightPaint = wY.A();
        this.highlightColor = RH.h;
        // Both ranges start from the same emptyRange as the editor.
        this.primaryRange = cJ0.R(new iB1(emptyRange));
        this.secondaryRange = cJ0.R(new iB1(emptyRange));
    }

    public final dg0 getHandleMode() {
        return (dg0) handleMode.getValue();
    }

    public final boolean isActive() {
        // Unboxes the stored Boolean. active starts as FALSE, so it holds a value unless someone
        // sets it to null.
        return (Boolean) active.getValue();
    }

    // Only hands out the node while it is still attached.
    public final vp0 getAttachedNode() {
        vp0 node = this.attachedNode;
        return node == null || !node.H() ? null : node;
    }

    public final XA1 getLayoutState() {
        return (XA1) layoutState.getValue();
    }

    public final void setSecondaryRange(long range) {
        this.secondaryRange.setValue(new iB1(range));
    }

    public final void setPrimaryRange(long range) {
        this.primaryRange.setValue(new iB1(range));
    }
}
