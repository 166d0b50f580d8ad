// Stands in for the IMIX client library, which no registry serves: the members that this project calls, and no more.
// The IMIX servers are not rebuilt: the caller gives the session the counterparty that answers.
package imix.client.core;

import imix.Message;
import imix.RuntimeError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

/**
 * Client session to the IMIX servers (the DALROTEC-TRADING-INFI-n targets).
 */
public class ImixSession {

    private final Function<Message, Message> counterparty;

    public ImixSession(Function<Message, Message> counterparty) {
        this.counterparty = counterparty;
    }

    /**
     * Hands the message to the counterparty on another thread and waits at most timeout
     * milliseconds for its answer, which may be null.
     */
    public Message request(Message message, long timeout) throws TimeoutException, InterruptedException {
        FutureTask<Message> answer = new FutureTask<>(() -> counterparty.apply(message));
        Thread thread = new Thread(answer, "imix-counterparty");
        thread.setDaemon(true);
        thread.start();
        try {
            return answer.get(timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeError("counterparty failed: " + e.getCause());
        } finally {
            answer.cancel(true);
        }
    }
}
