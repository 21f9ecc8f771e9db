/*
 * Handles each result emitted to a flow for a BlockedUsersViewModel, and the index given to the
 * constructor picks one of two handlers. Index 0 handles a loaded blocked-user list. A success
 * becomes a list of BlockedUserUiModel entries, and either that list or a failure's throwable is
 * passed to the view model's blockedUsersState through j. Every other index forwards an unblock
 * result to unblockState and, after a failure, calls loadBlockedUsers again. In both handlers a
 * result that is neither Success nor Failure is ignored.
 */
package app.chat;

import app.api.Failure;
import app.api.Result;
import app.api.Success;
import com.briroza.share.app.modelClass.responseModel.BlockedUserListModel;
import com.briroza.share.app.modelClass.responseModel.BlockedUsers;
import com.briroza.share.app.viewModels.BlockedUsersViewModel;

import dc.n_2;
import gd.k1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Iterator;

public final class BlockedUsersCollector implements FlowCollector {
	
	/**
	 * Set once in the constructor and never changed: 0 selects the blocked-list handler, and any
	 * other value selects the unblock handler.
	 */
	public final int index;
	
	public final BlockedUsersViewModel viewModel;
	
	public BlockedUsersCollector(BlockedUsersViewModel viewModel, int arg2) {
		this.index = arg2;
		this.viewModel = viewModel;
	}
	
	@Override
    public final Object emit(Object obj, Continuation continuation) {
		Result result;
		BlockedUsersViewModel blockedUsersViewModel;
		switch (this.index) {
			case 0: {
				result = (Result) obj;
	            blockedUsersViewModel = this.viewModel;
		        k1_2 stateFlow = blockedUsersViewModel.blockedUsersState;
		        if (result instanceof Success) {
		        	// The success payload is cast to BlockedUserListModel, so a Success carrying
		        	// any other type throws ClassCastException here.
		        	Iterable iterable = ((BlockedUserListModel) ((Success) result).data).getData();
		        	ArrayList arrayList = new ArrayList(n_2.H0(iterable, 10));
		        	Iterator it = iterable.iterator();
		        	while (it.hasNext()) {
		        		BlockedUsers blockedUsers = (BlockedUsers) it.next();
		        		int id = blockedUsers.getBlocked_user_id();
		        		String userName = blockedUsers.getUserName();
		        		String blocked_at = blockedUsers.getBlocked_at();
		        		String profile_img = blockedUsers.getProfile_img();
		                // Each entry copies the id, name, block time and image in that order, and
		                // entries keep the order in which the source iterable yields them.
		                arrayList.add(new BlockedUserUiModel(id, userName, blocked_at, profile_img));
		        	}
		            stateFlow.j(null, new Success(arrayList));
		        } else if (result instanceof Failure) {
		            // A new Failure is built around the same throwable rather than passing the
		            // incoming result object on.
		            stateFlow.j(null, new Failure(((Failure) result).throwable));
		        }
		        break;
		    } default: {
		    	result = (Result) obj;
	            blockedUsersViewModel = this.viewModel;
		        k1_2 stateFlow = blockedUsersViewModel.unblockState;
		        if (result instanceof Success) {
		            stateFlow.j(null, new Success(((Success) result).data));
		        } else if (result instanceof Failure) {
		            stateFlow.j(null, new Failure(((Failure) result).throwable));
		            // The list is requested again only after the failure has been handed to
		            // unblockState, and a successful unblock does not trigger this reload.
		            blockedUsersViewModel.loadBlockedUsers();
		        }
		    }
		}
        // Both handlers finish synchronously and return Unit, so this collector never suspends its
        // caller.
        return Unit.INSTANCE;
	}
	
}
