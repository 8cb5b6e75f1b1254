// Replacement for B4A's modal dialogs: the dialog is shown and the main looper's due messages run
// until the user presses a button, as B4A's modal Msgbox does; with nothing left to run it returns CANCEL.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void track(Dialog d) {
		open.add(d);
	}

	public static void dismiss(boolean closeAll) {
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		open.clear();
	}

	/** Runs the main looper's due messages until done[0] is set or none is due. */
	public static void waitFor(boolean[] done) {
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			Field messages = MessageQueue.class.getDeclaredField("mMessages");
			Field target = Message.class.getDeclaredField("target");
			Field next = Message.class.getDeclaredField("next");
			Method nextMessage = MessageQueue.class.getDeclaredMethod("next");
			messages.setAccessible(true);
			target.setAccessible(true);
			next.setAccessible(true);
			nextMessage.setAccessible(true);
			while (!done[0]) {
				Message m;
				synchronized (queue) {
					m = (Message) messages.get(queue);
					if (m != null && target.get(m) == null) { // a barrier lets only asynchronous messages through
						do
							m = (Message) next.get(m);
						while (m != null && !m.isAsynchronous());
					}
				}
				if (m == null || m.getWhen() > SystemClock.uptimeMillis())
					return;
				Message due = (Message) nextMessage.invoke(queue);
				due.getTarget().dispatchMessage(due);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
