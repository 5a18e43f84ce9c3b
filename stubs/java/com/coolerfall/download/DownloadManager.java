// Stand-in for the coolerfall download library, written for this project from how the app calls it.
package com.coolerfall.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs download requests on a pool of threads with HttpURLConnection. Each file is written beside its
 * destination and moved there once complete, so the destination exists only when the download succeeded.
 * Callbacks run on the main thread; none come after a request is cancelled.
 */
public class DownloadManager {

    private final ThreadPoolExecutor pool;
    private final Logger logger;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger lastId = new AtomicInteger();
    private final List<Task> tasks = new ArrayList<>();

    private DownloadManager(Builder builder) {
        pool = new ThreadPoolExecutor(builder.threadPoolSize, builder.threadPoolSize, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>());
        logger = builder.logger;
    }

    /** Queues the request and returns its download id. */
    public int add(DownloadRequest request) {
        Task task = new Task(lastId.incrementAndGet(), request);
        synchronized (tasks) {
            tasks.add(task);
        }
        pool.execute(task);
        return task.id;
    }

    /** Stops every running and waiting request; their partial files are deleted. */
    public void cancelAll() {
        synchronized (tasks) {
            for (Task task : tasks) {
                task.cancelled = true;
            }
            tasks.clear();
        }
    }

    /** Cancels everything and shuts the thread pool down; the manager takes no more requests. */
    public void release() {
        cancelAll();
        pool.shutdown();
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }

    public static class Builder {
        private int threadPoolSize = 1;
        private Logger logger;

        /** Accepted for the library's signature; the downloads need no context. */
        public Builder context(Context context) {
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }

    private final class Task implements Runnable, Comparable<Task> {
        final int id;
        final DownloadRequest request;
        final DownloadCallback callback;
        volatile boolean cancelled;
        private int statusCode;

        Task(int id, DownloadRequest request) {
            this.id = id;
            this.request = request;
            this.callback = request.downloadCallback;
        }

        /** Waiting tasks start by priority, then in the order they were added. */
        @Override
        public int compareTo(Task other) {
            int byPriority = other.request.priority.compareTo(request.priority);
            return byPriority != 0 ? byPriority : Integer.compare(id, other.id);
        }

        @Override
        public void run() {
            try {
                for (int attempt = 0; !cancelled; attempt++) {
                    try {
                        fetch();
                        if (!cancelled) {
                            log("download " + id + " saved to " + request.destinationFilePath);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(id, request.destinationFilePath);
                                }
                            });
                        }
                        return;
                    } catch (final IOException e) {
                        log("download " + id + " failed: " + e);
                        if (attempt >= request.retryTime) {
                            final int status = statusCode;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure(id, status, String.valueOf(e.getMessage()));
                                }
                            });
                            return;
                        }
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onRetry(id);
                            }
                        });
                        Thread.sleep(request.retryIntervalMillis);
                    }
                }
            } catch (InterruptedException e) {
                // the pool is going away: stop quietly
            } finally {
                synchronized (tasks) {
                    tasks.remove(this);
                }
            }
        }

        /** One attempt: downloads to a partial file and moves it to the destination when complete. */
        private void fetch() throws IOException {
            statusCode = -1;
            log("download " + id + " from " + request.url);
            File destination = new File(request.destinationFilePath);
            File partial = new File(request.destinationFilePath + ".part");
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                statusCode = connection.getResponseCode();
                if (statusCode < 200 || statusCode > 299) {
                    throw new IOException("HTTP " + statusCode + " for " + request.url);
                }
                final long totalBytes = connection.getContentLength();
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart(id, totalBytes);
                    }
                });
                File parent = destination.getAbsoluteFile().getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(partial);
                try {
                    byte[] buffer = new byte[8192];
                    long written = 0;
                    long lastReport = 0;
                    int count;
                    while (!cancelled && (count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        written += count;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= request.progressIntervalMillis) {
                            lastReport = now;
                            final long bytesWritten = written;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(id, bytesWritten, totalBytes);
                                }
                            });
                        }
                    }
                } finally {
                    in.close();
                    out.close();
                }
                if (!cancelled && !partial.renameTo(destination)) {
                    throw new IOException("cannot move " + partial + " to " + destination);
                }
            } finally {
                partial.delete();
                connection.disconnect();
            }
        }

        /** Runs the callback on the main thread unless the task is cancelled by then. */
        private void post(final Runnable callbackCall) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        callbackCall.run();
                    }
                }
            });
        }
    }
}
