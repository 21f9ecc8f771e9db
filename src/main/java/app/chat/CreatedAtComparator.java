/*
 * Orders chat entries by their created_at strings, and f_2.j supplies the result.
 * ChatDetailCollector hands it to p1 when it refills the message list.
 */
package app.chat;

import com.briroza.share.app.modelClass.responseModel.UserChatData;

import fb.f_2;

import java.util.Comparator;

public final class CreatedAtComparator implements Comparator {
	
	@Override
	public final int compare(Object obj1, Object obj2) {
		// Both arguments must be UserChatData, or these casts throw ClassCastException.
		String createdAt1 = ((UserChatData) obj1).getCreated_at();
		String createdAt2 = ((UserChatData) obj2).getCreated_at();
        return f_2.j(createdAt1, createdAt2);
	}
}
