FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
R = com/renrovan/wild/animals/simulator/R.java

all: target/app.apk

target/app.apk: src/main/AndroidManifest.xml $(shell find src/main/res src/main/java -type f)
	mkdir -p target/classes
	aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -I $(FRAMEWORK) -F $@ -J target
	javac -d target/classes src/main/java/$(R)

test: all
	@p=0; f=0; \
	if sed -n '/^package/,$$p' target/$(R) | diff - src/main/java/$(R); \
	then p=$$((p+1)); else f=$$((f+1)); echo "FAIL: aapt's R differs"; fi; \
	if aapt dump badging target/app.apk | grep -qx "application: label='Program' icon='res/drawable/app_icon.png'"; \
	then p=$$((p+1)); else f=$$((f+1)); echo "FAIL: label or icon"; fi; \
	echo "$$p passed, $$f failed"; [ $$f = 0 ]

.PHONY: all test
