package net.velnevel.web.easyquery.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * 按名称登记与运行任务: a name holds the task added last.
 */
public final class TaskUtil {
    private static final Map<String, Consumer<Object[]>> TASKS = new ConcurrentHashMap<>();

    private TaskUtil() {
    }

    public static void addTask(String name, Consumer<Object[]> task) {
        TASKS.put(name, task);
    }

    /**
     * 没有该任务时什么也不做
     */
    public static void runTask(String name, Object... args) {
        Consumer<Object[]> task = TASKS.get(name);
        if (task != null) {
            task.accept(args);
        }
    }
}
