package com.vallevo.common.app;

/**
 * 持有依赖注入组件的对象, 通过 getComponent 获取该组件。
 */
public interface HasComponent<C> {

    /**
     * Callers, typically fragments, fetch their owner's component through this to inject
     * themselves.
     */
    C getComponent();
}
