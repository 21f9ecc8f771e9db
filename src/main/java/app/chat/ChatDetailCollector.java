/*
 * Handles each result emitted to a flow for a ChatDetailViewModel, and the constructor's index
 * picks the handler. Index 0 handles a loaded chat. On success it replaces the view model's
 * messages with the returned list, passed through p1 together with a CreatedAtComparator, rebuilds
 * uiState and then calls markRead for the chat. On failure it stores the throwable's message in
 * uiState. Every other index handles a sent message: uiState is rebuilt first whatever the
 * outcome, then a success adds the message and emits it as JSON over the socket, while a failure
 * records its message.
 */
package app.chat;

import app.api.Failure;
import app.api.Result;
import app.api.Success;
import com.briroza.share.app.modelClass.requestModel.MarkReadRequest;
import com.briroza.share.app.modelClass.responseModel.ChatListModel;
import com.briroza.share.app.modelClass.responseModel.SendMessageModel;
import com.briroza.share.app.viewModels.ChatDetailViewModel;
import com.google.gson.Gson;

import gd.k1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import qf.c_2;

import io.socket.client.Socket;

public final class ChatDetailCollector implements FlowCollector {
	
	public final int index;
	
	public final ChatDetailViewModel viewModel;
	
	public ChatDetailCollector(ChatDetailViewModel viewModel, int arg2) {
		this.index = arg2;
		this.viewModel = viewModel;
	}
	
	@Override
	public final Object emit(Object obj, Continuation continuation) {
		Result result;
		ChatDetailViewModel chatDetailViewModel;
		switch (this.index) {
			case 0 : {
				result = (Result) obj;
	            chatDetailViewModel = this.viewModel;
	            k1_2 stateFlow = chatDetailViewModel.uiState;
	            u1.p_2 messages = chatDetailViewModel.messages;
	            if (result instanceof Success) {
	            	// Clearing first makes each load replace the old contents; without it, a
	            	// second load would append a second copy of every message.
	            	messages.clear();
	                messages.addAll(dc.m_2.p1(new CreatedAtComparator(), ((ChatListModel) ((Success) result).data).getData()));
					ChatUiState chatUiState;
				    // The read and copy are repeated for as long as h returns false, so the value
				    // passed to h is always built from the state read in that same pass.
				    do {
				    	chatUiState = (ChatUiState) stateFlow.getValue();
					} while (!stateFlow.h(chatUiState, ChatUiState.copy(chatUiState, false, false, null, 6)));
	                // This emit's continuation is passed on, and if markRead returns
	                // COROUTINE_SUSPENDED that marker is returned so the caller suspends too;
	                // otherwise control falls through to the break and Unit.
	                Object b = chatDetailViewModel.markRead(new MarkReadRequest(chatDetailViewModel.chatId), continuation);
		            if (b == CoroutineSingletons.COROUTINE_SUSPENDED) {
		                return b;
		            }
		        } else if (result instanceof Failure) {
		            ChatUiState chatUiState2;
		            String message;
		            Object value;
					do {
						value = stateFlow.getValue();
		            	chatUiState2 = (ChatUiState) value;
		            	// A Failure without a throwable leaves the stored message null, and that
		            	// null is passed to copy.
		            	Throwable th = ((Failure) result).throwable;
		            	message = (th != null) ? th.getMessage() : null;
					} while (!stateFlow.h(value, ChatUiState.copy(chatUiState2, false, false, message, 2)));
		        }
		        break;
			} default : {
				result = (Result) obj;
	            chatDetailViewModel = this.viewModel;
	            k1_2 stateFlow2 = chatDetailViewModel.uiState;
	            ChatUiState chatUiState3;
		        do {            
		        	chatUiState3 = (ChatUiState) stateFlow2.getValue();
		        } while (!stateFlow2.h(chatUiState3, ChatUiState.copy(chatUiState3, false, false, null, 5)));
	            if (result instanceof Success) {
	                SendMessageModel sendMessageModel = (SendMessageModel) ((Success) result).data;
	                // The message is added to the view model locally before it is sent, so it is
	                // added even if the socket emit that follows fails.
	                ChatDetailViewModel.addMessage(chatDetailViewModel, sendMessageModel.getData());
	                // The message data is serialised with a new Gson instance on every call and
	                // wrapped in c_2 before it is sent.
	                c_2 payload = new c_2(new Gson().toJson(sendMessageModel.getData()));
	                Socket socket = chatDetailViewModel.socket;
	                // The socket event is named "newMessage" and carries the chat id followed by
	                // the payload as its two arguments.
	                socket.emit("newMessage", chatDetailViewModel.chatId, payload);
	            } else if (result instanceof Failure) {
	            	ChatUiState chatUiState4;
		            String message2;
		            Object value2;
					do {
						value2 = stateFlow2.getValue();
		            	chatUiState4 = (ChatUiState) value2;
		            	Throwable th2 = ((Failure) result).throwable;
		            	message2 = (th2 != null) ? th2.getMessage() : null;
					} while (!stateFlow2.h(value2, ChatUiState.copy(chatUiState4, false, false, message2, 1)));
		        }
			}
		}
		return Unit.INSTANCE;
	}
	
}
