// Stand-in of the IBPS platform's script engine: the start of this project.
package com.lc.ibps.stub;

import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.platform.script.script.CommonScript;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 用法：echo '脚本' | ScriptRunner 数据文件 用户ID；脚本中commonScript为常用脚本，结果以JSON输出。
 */
public class ScriptRunner {

	/**
	 * 读取数据，登录用户，由Spring填充CommonScript的@Resource字段。
	 */
	public static CommonScript createScript(String dataFile, String userId) throws IOException {
		MemoryPlatform platform = MemoryPlatform.read(dataFile);
		platform.login(userId);
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		context.registerBean(MemoryPlatform.class, () -> platform);
		context.registerBean(IPartyRoleService.class, () -> platform::findRolesByUserId);
		context.registerBean(CommonScript.class);
		context.refresh();
		return context.getBean(CommonScript.class);
	}

	public static void main(String[] args) throws IOException {
		Binding binding = new Binding();
		binding.setVariable("commonScript", createScript(args[0], args[1]));
		String script = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines()
				.collect(Collectors.joining("\n"));
		System.out.println(JacksonUtil.MAPPER.writeValueAsString(new GroovyShell(binding).evaluate(script)));
	}
}
